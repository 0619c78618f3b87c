/*
 * Runs the real app start once and reports where it ends up. It sets up a fresh process and stub
 * backend and starts the manifest's launcher activity. It then creates every activity the app
 * starts during a fixed window, one after another. The last one created counts as the screen the
 * user is left on: its visible texts go to standard output and its rendered window is saved as a
 * PNG.
 */
package com.dalnefen.talrovex;

import android.app.Activity;

import com.dalnefen.talrovex.testing.AppHarness;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

/**
 * The start command (README), not a test: starts the stub backend, runs the app from the
 * manifest's launcher with its Application, follows the screens it opens, then prints the visible
 * texts of the screen a user is left on and writes its screenshot (property talrovex.screenshot,
 * default app/target/start-screen.png). Its name keeps it out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Before
    public void startBackend() {
        AppHarness.newAppProcess();
    }

    @Test
    public void start() throws Exception {
        AppHarness.launch();
        // the screens the app opens by itself (a new user is sent to the login page)
        AppHarness.runUntil(() -> {
            // The condition never holds, so the loop lasts the whole window (default 5000 ms,
            // property talrovex.startMillis) and still catches screens started late.
            AppHarness.followStarted();
            return false;
        }, Long.getLong("talrovex.startMillis", 5000L));
        Activity screen = AppHarness.current();
        System.out.println("== screen: " + screen.getClass().getName());
        for (String text : AppHarness.visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println(text);
        }
        // A relative path resolves against the JVM's working directory.
        File png = new File(System.getProperty("talrovex.screenshot", "target/start-screen.png"));
        AppHarness.screenshot(screen, png);
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }
}
