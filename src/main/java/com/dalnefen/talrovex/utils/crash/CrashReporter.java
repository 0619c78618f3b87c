/*
 * Sets up the CrashReport crash-reporting library once and posts caught exceptions and messages to
 * it. initAsync runs init on a new RxJava thread. init sets the shared initialized flag only after
 * every setup call returns without throwing, so a later call can try a failed setup again.
 * reportException and reportMessage do nothing until the flag is set; after that they wrap the
 * throwable with thread, time and user details before posting it.
 */
package com.dalnefen.talrovex.utils.crash;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.talrovex.commonlib.utils.RomChecker;
import com.tencent.bugly.crashreport.CrashReport;
import com.selmerix.util.AppUtils;
import com.selmerix.util.DeviceUtils;
import com.selmerix.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 腾讯上报Crash信息
 */

public class CrashReporter {
    private static final String TAG = "CrashReporter";
    private static final CrashReporter instance = new CrashReporter();
    /**
     * Written by the background init thread and read by report callers; as an AtomicBoolean, the
     * value set there is visible to them.
     */
    private AtomicBoolean initialized;

    public static CrashReporter getInstance() {
        return instance;
    }

    private CrashReporter() {
        initialized = new AtomicBoolean(false);
    }

    public void initAsync(@NonNull Context context) {
        // Each call subscribes a new Observable on its own thread from Schedulers.newThread, and
        // completion is emitted after init returns.
        Observable.create(emitter -> initInBackground(context, emitter))
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    private void initInBackground(@NonNull Context context, ObservableEmitter<Object> emitter) throws Exception {
        init(context);
        emitter.onComplete();
    }

    public void init(@NonNull Context context) {
        if (initialized.get()) {
            return;
        }

        try {
            Context appContext = context.getApplicationContext();
            CrashReport.setIsDevelopmentDevice(appContext, false);
            if (TextUtils.equals("release", "release")) {
                CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false);
            } else {
                CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false);
            }
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appContext);
            // The strategy enables upload only in the main process, delays reports by 40000 ms and
            // tags them with the ROM brand, version name and package name; it applies through the
            // initCrashReport call that takes the strategy.
            strategy.setUploadProcess(DeviceUtils.isMainProcess(appContext));
            strategy.setAppReportDelay(40000);
            strategy.setAppChannel(RomChecker.getRomBrand());
            strategy.setAppVersion(AppUtils.getVersionName(context));
            strategy.setAppPackageName(context.getPackageName());
            CrashReport.initCrashReport(appContext, "YOUR_BUGLY_APP_ID", false, strategy);

            initialized.set(true);
            LogUtils.info("CrashReporter init success");
        } catch (Throwable t) {
            LogUtils.error(", [init], " + t);
        }
    }

    public void reportException(@NonNull Throwable t) {
        if (!initialized.get()) {
            return;
        }

        String dateString = new SimpleDateFormat("yyyyMMdd, HH:mm:ss", Locale.getDefault())
                .format(new Date());
        String detail = TAG + ", [reportException], thread: [" + Thread.currentThread().getName() + "]"
                + ", date: [" + dateString + "], uid: [" + 1 + "]";
        // The original throwable becomes the cause, so its stack trace is posted under the detail
        // message built above.
        Throwable throwable = new Throwable(detail, t);
        CrashReport.setUserId("1");
        CrashReport.postCatchedException(throwable);
    }

    public void reportMessage(@NonNull String message) {
        // The new Throwable's stack trace is captured here, and the report passes through the same
        // initialized check.
        reportException(new Throwable(message));
    }
}
