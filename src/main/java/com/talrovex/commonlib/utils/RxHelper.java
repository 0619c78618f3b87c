package com.talrovex.commonlib.utils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.SyncOnSubscribe;
import rx.schedulers.Schedulers;

public class RxHelper {

    public static <T> Subscription subscribeIo(Observable<T> observable, Subscriber<T> subscriber) {
        // The io overloads subscribe on Schedulers.io() and observe on the main thread. Callers
        // get the returned handle back and nothing else.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static <T> Subscription subscribeIo(Observable<T> observable, Action1<T> action) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(action);
    }

    public static <T> Subscription subscribeIo(Observable<T> observable, Action1<T> action,
                                       Action1<Throwable> onError) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(action, onError);
    }

    public static <T> Subscription subscribeMain(Observable<T> observable) {
        // The action ignores every value, so only the subscription's side effects matter here.
        // Both steps get the main thread.
        return observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<T>() {
            @Override
            public void call(T o) {

            }
        });
    }

    public static <T> Subscription subscribeMain(Observable<T> observable, Action1<T> action,
                                         Action1<Throwable> onError) {
        return observable.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(action, onError);
    }


    public static <S, T> Subscription subscribeIo(SyncOnSubscribe<S, T> observable, Subscriber<T> subscriber) {
        // These overloads wrap the source with Observable.create and reuse the Observable versions, so scheduling
        // stays identical.
        return subscribeIo(Observable.create(observable), subscriber);
    }

    public static <S, T> Subscription subscribeIo(SyncOnSubscribe<S, T> observable, Action1<T> action) {
        return subscribeIo(Observable.create(observable), action);
    }

    public static <S, T> Subscription subscribeIo(SyncOnSubscribe<S, T> observable, Action1<T> action,
                                          Action1<Throwable> onError) {
        return subscribeIo(Observable.create(observable), action, onError);
    }

    public static <T1, P> Subscription subscribeMapped(T1 raw, Func1<T1, P> mapper,
                                               Subscriber<P> subscriber) {
        // The mapper is attached before subscribeIo adds its subscribeOn and observeOn steps, so it sits
        // upstream of both.
        return subscribeIo(Observable.just(raw).map(mapper), subscriber);
    }

    public static <T1, P> Subscription subscribeMapped(T1 raw, Func1<T1, P> mapper, Action1<P> action) {
        return subscribeIo(Observable.just(raw).map(mapper), action);
    }

    public static <T1, P> Subscription subscribeMapped(T1 raw, Func1<T1, P> mapper, Action1<P> action,
                                               Action1<Throwable> onError) {
        return subscribeIo(Observable.just(raw).map(mapper), action, onError);
    }

    public static <T1, P> Subscription subscribeEach(Iterable<? extends T1> array, Func1<T1, P> mapper,
                                             Action1<P> action, Action1<Throwable> onError) {
        // Every element of the iterable goes through mapper before it reaches action.
        return subscribeIo(Observable.from(array).map(mapper), action, onError);
    }
}
