/*
 * Checks RetryWithDelay used with retryWhen: IOException and ApiException failures are
 * resubscribed after growing delays, while an IllegalStateException ends the stream at once. The
 * io scheduler is swapped for a TestScheduler, so advancing its clock decides when each retry
 * runs.
 */
package com.talrovex.commonlib.utils;

import com.selmerix.http.ApiException;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;

/** HomePresenter's retryWhen(RetryWithDelay(3)): network/API failures retried after 2, 4, 8 s. */
public class RetryWithDelayTest {
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /**
     * defer builds a fresh source for every subscription, so each retry counts as one call. The
     * first `failures` calls fail with the given error, and later ones emit "ok".
     */
    private Observable<String> failing(AtomicInteger calls, int failures, Throwable error) {
        return Observable.defer(() -> calls.incrementAndGet() <= failures
                ? Observable.<String>error(error) : Observable.just("ok"));
    }

    @Test
    public void retriesWithGrowingDelaysThenGivesUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        AtomicInteger calls = new AtomicInteger();
        TestObserver<String> observer = failing(calls, 10, new IOException("offline"))
                .retryWhen(new RetryWithDelay(3)).test();

        assertEquals(1, calls.get());
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals(2, calls.get());
        // Retries come at 2, 6 and 14 s on the clock. After the first at t=2 the next waits 4 s,
        // so at t=5 nothing new has run and at t=6 the third call does.
        clock.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(2, calls.get());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(3, calls.get());
        clock.advanceTimeBy(8, TimeUnit.SECONDS);
        assertEquals(4, calls.get());
        // The call at t=14 fails too, and with 3 retries spent the IOException reaches the
        // observer.
        observer.assertError(IOException.class);
    }

    @Test
    public void aRetryThatSucceedsDeliversTheValue() {
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        AtomicInteger calls = new AtomicInteger();
        TestObserver<String> observer = failing(calls, 1, new ApiException(1, "busy"))
                .retryWhen(new RetryWithDelay(3)).test();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        observer.assertValue("ok");
    }

    @Test
    public void otherErrorsAreNotRetried() {
        // No clock is installed here, because an error that is not retried ends the stream without
        // waiting on any scheduler.
        AtomicInteger calls = new AtomicInteger();
        failing(calls, 10, new IllegalStateException("bug"))
                .retryWhen(new RetryWithDelay(3)).test()
                .assertError(IllegalStateException.class);
        assertEquals(1, calls.get());
    }
}
