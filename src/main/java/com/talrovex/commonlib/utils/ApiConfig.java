/*
 * Keeps the backend base addresses in two static fields that other code reads directly. init
 * prepares EnvironmentSwitcher and passes its current environment to applyEnvironment, which sets
 * both hosts. It also registers a listener that logs the user out and exits the app whenever the
 * environment is switched.
 */
package com.talrovex.commonlib.utils;

import android.app.Application;

import com.talrovex.commonlib.BaseApplication;
import com.talrovex.commonlib.BuildConfig;
import com.talrovex.commonlib.session.UserSession;
import com.solnevik.switchenvirment.Environment;
import com.solnevik.switchenvirment.EnvironmentSwitcher;
import com.selmerix.util.HandlerUtils;
import com.selmerix.util.config.DebugConfig;

/**
 * apiHost and healthHost are mutable statics. Whichever of selectHost and applyEnvironment ran
 * last decides their values; the system property talrovex.apiHost overrides apiHost in init.
 */
public class ApiConfig {

    /**
     * Starts at the production address, so it has a value even before init or selectHost runs.
     */
    public static String apiHost = "https://api.shop.example";
    public static String healthHost = "https://h5.partner.example/";

    /**
     * Chooses only by build type and changes apiHost alone; healthHost keeps whatever value it
     * already had.
     */
    public static void selectHost() {
        if ("debug".equals(BuildConfig.BUILD_TYPE)) {
            apiHost = "http://dev_api.shop.example";
        } else {
            apiHost = "https://api.shop.example";
        }
    }

    public static void init(final Application application) {
        EnvironmentSwitcher.getInstance().init(application, DebugConfig.isDebug, Environment.Beta.getValue());
        EnvironmentSwitcher.setOnSwitchListener(new EnvironmentSwitcher.OnSwitchListener() {
            @Override
            public void onSwitch(Environment appEnvironment) {
                UserSession.logout(application);
                // The exit is posted to run 200 ms later instead of being called here, so onSwitch
                // and the logout return before the app exits.
                HandlerUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseApplication.exitApp();
                    }
                }, 200L);
            }
        }, true);
        applyEnvironment(EnvironmentSwitcher.getInstance().getEnvironment());
    }

    private static void applyEnvironment(Environment environment) {
        // Beta and Dev share the development hosts, while Release and any other constant fall
        // through to production. A null environment makes the switch throw NullPointerException.
        switch (environment) {
            case Beta:
            case Dev:
                apiHost = "http://dev_api.shop.example";
                healthHost = "http://h5test.partner.example/";
                break;
            case Release:
            default:
                apiHost = "https://api.shop.example";
                healthHost = "https://h5.partner.example/";
                break;
        }
        // The system property talrovex.apiHost, when set, points the app at another backend.
        apiHost = System.getProperty("talrovex.apiHost", apiHost);
    }

    /**
     * Fixed page addresses that neither selectHost nor applyEnvironment touches, so they are the
     * same in every environment.
     */
    public static class WebUrls {
        public static final String INTRODUCTION_URL = "http://www.shop.example/introduction";
        public static final String CONTACT_URL = "http://www.shop.example/contact";
        public static final String PRIVACY_URL = "http://www.shop.example/privacy-pact";
        public static final String REGISTER_URL = "http://www.shop.example/register-pact";
    }


}
