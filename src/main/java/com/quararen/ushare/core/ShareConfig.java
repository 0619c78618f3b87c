/*
 * Default push settings that ShareApi reads: no resource package, and nothing done with the device
 * token. An app passes a subclass to override either.
 */
package com.quararen.ushare.core;

/**
 * What the app tells the push agent: the package its resources are under, and what to do with
 * the device token once registered. Subclassed by the app.
 */
public class ShareConfig {

    /**
     * @return the package of the app's R, null when it is the running package
     */
    public String getAppPackage() {
        // Null makes ShareApi skip setResourcePackageName.
        return null;
    }

    /**
     * The push agent registered; deviceToken addresses this device.
     */
    public void onShareSuccess(String deviceToken) {
    }
}
