package com.talrovex.commonlib.utils;

import rx.g_2;
import rx.schedulers.Schedulers;

public class RxHelper {

    public static <T> rx.o subscribeIo(g_2<T> observable, rx.n<T> subscriber) {
        // The io overloads pass Schedulers.io() to d(...) and rx.a.b.a_2.a() to a(...). Callers
        // get the returned handle back and nothing else.
        return observable.d(Schedulers.io()).a(rx.a.b.a_2.a()).b(subscriber);
    }

    public static <T> rx.o subscribeIo(g_2<T> observable, rx.d.c_2<T> action) {
        return observable.d(Schedulers.io()).a(rx.a.b.a_2.a()).g(action);
    }

    public static <T> rx.o subscribeIo(g_2<T> observable, rx.d.c_2<T> action,
                                       rx.d.c_2<Throwable> onError) {
        return observable.d(Schedulers.io()).a(rx.a.b.a_2.a()).b(action, onError);
    }

    public static <T> rx.o subscribeMain(g_2<T> observable) {
        // The action ignores every value, so only the subscription's side effects matter here.
        // Both steps get the same a_2.a() argument.
        return observable.d(rx.a.b.a_2.a()).a(rx.a.b.a_2.a()).g(new rx.d.c_2<T>() {
            @Override
            public void call(T o) {

            }
        });
    }

    public static <T> rx.o subscribeMain(g_2<T> observable, rx.d.c_2<T> action,
                                         rx.d.c_2<Throwable> onError) {
        return observable.d(rx.a.b.a_2.a()).a(rx.a.b.a_2.a()).b(action, onError);
    }


    public static <S, T> rx.o subscribeIo(rx.f.e<S, T> observable, rx.n<T> subscriber) {
        // These overloads wrap the source with g_2.a and reuse the g_2 versions, so scheduling
        // stays identical.
        return subscribeIo(g_2.a(observable), subscriber);
    }

    public static <S, T> rx.o subscribeIo(rx.f.e<S, T> observable, rx.d.c_2<T> action) {
        return subscribeIo(g_2.a(observable), action);
    }

    public static <S, T> rx.o subscribeIo(rx.f.e<S, T> observable, rx.d.c_2<T> action,
                                          rx.d.c_2<Throwable> onError) {
        return subscribeIo(g_2.a(observable), action, onError);
    }

    public static <T1, P> rx.o subscribeMapped(T1 raw, rx.d.p<T1, P> mapper,
                                               rx.n<P> subscriber) {
        // The mapper is attached before subscribeIo adds its d(...) and a(...) steps, so it sits
        // upstream of both.
        return subscribeIo(g_2.b(raw).t(mapper), subscriber);
    }

    public static <T1, P> rx.o subscribeMapped(T1 raw, rx.d.p<T1, P> mapper, rx.d.c_2<P> action) {
        return subscribeIo(g_2.b(raw).t(mapper), action);
    }

    public static <T1, P> rx.o subscribeMapped(T1 raw, rx.d.p<T1, P> mapper, rx.d.c_2<P> action,
                                               rx.d.c_2<Throwable> onError) {
        return subscribeIo(g_2.b(raw).t(mapper), action, onError);
    }

    public static <T1, P> rx.o subscribeEach(Iterable<? extends T1> array, rx.d.p<T1, P> mapper,
                                             rx.d.c_2<P> action, rx.d.c_2<Throwable> onError) {
        // Every element of the iterable goes through mapper before it reaches action.
        return subscribeIo(g_2.d(array).t(mapper), action, onError);
    }
}
