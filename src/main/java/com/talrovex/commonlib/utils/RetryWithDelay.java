/*
 * Builds a handler for a stream of errors with exponential backoff. Each error is paired with an
 * attempt number, and a retryable one waits 2^attempt seconds on the io scheduler, with the
 * timer's emission signalling another try. The final attempt, or any other error type, is emitted
 * as the failure.
 */
package com.talrovex.commonlib.utils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.selmerix.http.ApiException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * 失败重试,按指数退避延时
 *
 */
public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {
    private final static int BASE_COUNT = 1;//默认基础数
    private int attempt;
    private int retryCount = BASE_COUNT;

    public RetryWithDelay(int retyCount) {
        // retryCount ends as one more than the argument: new RetryWithDelay(3) gives 4, so errors
        // 1 to 3 wait 2, 4 and 8 seconds and the fourth error is emitted.
        this.retryCount += retyCount;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> abs) throws Exception {
        return buildRetry(abs);
    }

    public Observable<?> buildRetry(Observable<? extends Throwable> abs) throws Exception {
        // zip pairs the nth error with n from range(1, retryCount), so attempt numbers run 1 to
        // retryCount; concatMap keeps the delays in order.
        return abs.zipWith(Observable.range(1, retryCount),this::wrapAttempt)
                .concatMap(this::retryDelay);
    }

    private RetryWithDelay.RetryState wrapAttempt(Throwable error, Integer integer) throws Exception {
        if (error instanceof ApiException || error instanceof IOException) {
            System.out.print("retry--->" + integer);
            return new RetryState(error, integer);
        } else {
            // Other errors get retryCount as their attempt, which makes retryDelay emit them at
            // once with no retry.
            return new RetryState(error, retryCount);
        }
    }

    private Observable retryDelay(RetryWithDelay.RetryState state) throws Exception {
        int intValue = state.getAttempt().intValue();
        return this.retryCount == intValue ? Observable.error(state.getError()) : Observable.timer((long)Math.pow(2.0D, (double)intValue), TimeUnit.SECONDS, Schedulers.io());
    }

    private static final class RetryState {
        private Throwable error;
        private Integer attempt;

        RetryState(Throwable error, Integer integer) {
            this.error = error;
            this.attempt = integer;
        }

        Throwable getError() {
            return this.error;
        }

        Integer getAttempt() {
            return this.attempt;
        }
    }
}
