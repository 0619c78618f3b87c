/*
 * Builds one OkHttp client and the Retrofit on top of it from the Builder's settings, and keeps
 * the error handlers that failed calls are reported to. Builder.build constructs the wrapper and
 * registers it with RetrofitManager. RetrofitManager then creates services from getRetrofit and
 * forwards errors to handleError. Every service method returning Observable subscribes on the io
 * scheduler and delivers on the main thread. errorMessage and toastError turn any failure into a
 * short text for the user.
 */
package com.selmerix.http;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.selmerix.util.LogUtils;
import com.selmerix.util.ToastUtils;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The OkHttp client and Retrofit the app talks to its server through, with the handlers every
 * failed request is reported to. Built once at start by {@link Builder#build()}.
 */
public class OkHttpWrapper {
    private final OkHttpClient client;
    private final Retrofit retrofit;
    private final List<Builder.ApiErrorHandler> errorHandlers;

    private OkHttpWrapper(Builder builder) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(builder.retryOnConnectionFailure);
        for (Interceptor interceptor : builder.normalInterceptors) {
            clientBuilder.addInterceptor(interceptor);
        }
        // Added after the normal interceptors, so it logs each request as those interceptors left
        // it.
        if (builder.logEnable) {
            clientBuilder.addInterceptor(new LogInterceptor());
        }
        // Network interceptors run after all application interceptors, once per network attempt,
        // including redirects and retries.
        for (Interceptor interceptor : builder.interceptors) {
            clientBuilder.addNetworkInterceptor(interceptor);
        }
        client = clientBuilder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(builder.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                .build();
        // Copied and then wrapped, so handlers added to the Builder after build never reach this
        // wrapper.
        errorHandlers = Collections.unmodifiableList(new ArrayList<>(builder.errorHandlers));
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * Hands a failed request's error to every registered handler.
     */
    public void handleError(Throwable e) {
        // Handlers run in the order they were added; one that throws stops the rest, and its
        // exception reaches the caller.
        for (Builder.ApiErrorHandler handler : errorHandlers) {
            handler.handleError(e);
        }
    }

    /**
     * Shows a failed request's error as a toast: the server's message, or what went wrong on the
     * way. Nothing without a context.
     */
    public static void toastError(Context context, Throwable e) {
        if (context == null || e == null) {
            return;
        }
        ToastUtils.makeShort(context, errorMessage(e));
    }

    /**
     * The first matching branch wins. ApiException gives the server's own message, and
     * HttpException gives a fixed text with the status, e.g. code 500 gives 服务器异常(500).
     * SocketTimeoutException is tested before IOException because it is one and would otherwise
     * get the broader IOException text. Any other type gets the fixed fallback.
     */
    static String errorMessage(Throwable e) {
        if (e instanceof ApiException) {
            return e.getMessage();
        } else if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        } else if (e instanceof IOException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "请求失败";
    }

    /**
     * Requests run on the io scheduler and answer on the main thread.
     */
    private static final class MainThreadCallAdapterFactory extends CallAdapter.Factory {
        /**
         * A factory made with a scheduler has every call subscribe on it, so requests run on io
         * threads.
         */
        private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // The delegate returns null for return types it does not handle, and Retrofit then
            // tries the next registered factory.
            final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
            // Only plain Observable gets the main-thread hop; Single, Flowable, Maybe and
            // Completable come back as the delegate made them, still delivering on io threads.
            if (adapter == null || getRawType(returnType) != Observable.class) {
                return adapter;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    // Retrofit takes the body type to convert from this, so it must stay the
                    // delegate's.
                    return adapter.responseType();
                }

                @Override
                public Object adapt(retrofit2.Call<Object> call) {
                    // observeOn added after the delegate's subscribeOn: the request runs on io,
                    // and onNext, onError and onComplete arrive on the main thread.
                    return ((Observable<?>) adapter.adapt(call)).observeOn(AndroidSchedulers.mainThread());
                }
            };
        }
    }

    private static final class LogInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            LogUtils.d("OkHttp", "--> " + request.method() + " " + request.url());
            // If proceed throws, the exception leaves before the second log line, so a failed
            // request logs only its outgoing line.
            Response response = chain.proceed(request);
            LogUtils.d("OkHttp", "<-- " + response.code() + " " + request.url());
            return response;
        }
    }

    public static class Builder {
        /**
         * Added with addNetworkInterceptor, in the order given.
         */
        private final List<Interceptor> interceptors = new ArrayList<>();
        private final List<Interceptor> normalInterceptors = new ArrayList<>();
        private final List<ApiErrorHandler> errorHandlers = new ArrayList<>();
        private boolean logEnable;
        /**
         * On by default, matching OkHttp's own default.
         */
        private boolean retryOnConnectionFailure = true;
        /**
         * Must be set through retrofitBuilder before build, since Retrofit.Builder rejects a null
         * base URL.
         */
        private String baseUrl;

        public Builder(Context context) {
        }

        public Builder setLogEnable(boolean logEnable) {
            this.logEnable = logEnable;
            return this;
        }

        /**
         * Runs on every request that goes out on the network, after the normal interceptors.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Runs once per call, around everything OkHttp does (it may proceed more than once).
         */
        public Builder addNormalInterceptor(Interceptor interceptor) {
            normalInterceptors.add(interceptor);
            return this;
        }

        public Builder setRetryOnConnectionFailure(boolean retry) {
            this.retryOnConnectionFailure = retry;
            return this;
        }

        public Builder addErrorHandler(ApiErrorHandler handler) {
            errorHandlers.add(handler);
            return this;
        }

        public Builder retrofitBuilder(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * Builds the client and makes it the one {@link RetrofitManager} serves.
         */
        public OkHttpWrapper build() {
            OkHttpWrapper wrapper = new OkHttpWrapper(this);
            // Registering replaces any earlier wrapper and clears the cached services, so services
            // made from an old client are not handed out again.
            RetrofitManager.init(wrapper);
            return wrapper;
        }

        public interface ApiErrorHandler {
            void handleError(Throwable e);
        }
    }
}
