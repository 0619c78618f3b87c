/*
 * Installs itself as the process-wide uncaught exception handler, logs each crash, and kills the
 * process when the main thread crashes. init must run first: it loads the "app_crash" preferences,
 * keeps the previous default handler and posts a 5 second delayed task that marks startup as over.
 * A main-thread crash during startup stores its time, and a second such crash within 8 seconds of
 * the stored time clears the whole "app_crash" file instead.
 */
package com.dalnefen.talrovex.utils.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;

import com.selmerix.util.HandlerUtils;
import com.selmerix.util.LogUtils;

/**
 *  捕获应用程序Crash
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance = new CrashHandler();
    private Context context;

    //系统默认的UncaughtException处理类
    private Thread.UncaughtExceptionHandler defaultHandler;
    private SharedPreferences prefs = null;
    // 启动5秒后置为true；在此之前主线程连续崩溃会清空崩溃记录
    private static boolean mainReady = false;
    private CrashHandler() {
    }
    /** 获取CrashHandler实例 ,单例模式 */
    public static CrashHandler getInstance() {
        return instance;
    }
    /**
     * 初始化
     */
    public void init(Context ctx) {
        context = ctx.getApplicationContext();
        prefs = context.getSharedPreferences("app_crash",0);
        // Kept so uncaughtException can hand over to it, which happens only when handleException
        // returns false.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);

        HandlerUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                mainReady = true;
            }
        }, 5000);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable, so every real crash takes the
        // else branch.
        if (!handleException(ex) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }

            final  String threadName =thread.getName();
            if("main".equals(threadName)){
                if(!mainReady) {
                    long lastCrashTime = prefs.getLong("crash_last_time", 0);
                    long crashTime = System.currentTimeMillis();
                    SharedPreferences.Editor editor = prefs.edit();
                    // Example: the first startup crash reads a stored time of 0 and records its
                    // own time; if the next startup crash comes 3000 ms later, 3000 < 8000 clears
                    // the file, which also removes the stored time.
                    if(crashTime - lastCrashTime < 8000){
                        editor.clear().commit();
                        LogUtils.error("clear cache data");
                    }else {
                        editor.putLong("crash_last_time", crashTime);
                        editor.commit();
                        LogUtils.error("CrashHandler","crashTime:" + crashTime);
                    }
                }

                mainReady = false;
                // Main-thread crashes end here, so the log line below runs only for other threads,
                // which this code does not kill.
                Process.killProcess(Process.myPid());
            }

            LogUtils.error("threadName: + " + threadName + "  uncaughtException:" + ex.getMessage());
        }
    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }

        LogUtils.error("handleException："+ex.getMessage());

        return true;
    }

}
