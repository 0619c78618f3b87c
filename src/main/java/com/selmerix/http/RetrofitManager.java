/*
 * Static holder of the current OkHttpWrapper and of a per-interface cache of the Retrofit services
 * made from it. OkHttpWrapper.Builder.build calls init, which swaps in the new wrapper and empties
 * the cache. getService then creates each interface once and hands the same instance out
 * afterwards. Before init, getService and getWrapper throw IllegalStateException, while
 * handleError quietly does nothing.
 */
package com.selmerix.http;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out the Retrofit services of the client built at start.
 */
public class RetrofitManager {
    private static volatile OkHttpWrapper wrapper;
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private RetrofitManager() {
    }

    public static OkHttpWrapper.Builder okHttpBuilder(Context context) {
        return new OkHttpWrapper.Builder(context);
    }

    static void init(OkHttpWrapper okHttpWrapper) {
        wrapper = okHttpWrapper;
        services.clear();
    }

    public static OkHttpWrapper getWrapper() {
        if (wrapper == null) {
            throw new IllegalStateException("build the client with RetrofitManager.okHttpBuilder(context)...build() first");
        }
        return wrapper;
    }

    /**
     * Hands a failed call's error to the handlers the client was built with.
     */
    public static void handleError(Throwable e) {
        if (wrapper != null) {
            wrapper.handleError(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        T instance = (T) services.get(service);
        if (instance == null) {
            instance = getWrapper().getRetrofit().create(service);
            services.put(service, instance);
        }
        return instance;
    }
}
