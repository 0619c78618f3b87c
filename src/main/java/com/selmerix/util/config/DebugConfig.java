/*
 * Static flags and design-screen sizes read by the rest of the app; isDebug stays false until the
 * application sets it.
 */
package com.selmerix.util.config;

/**
 * Build-wide switches, set at start by the application.
 */
public class DebugConfig {
    /**
     * Debug build: extra checks throw instead of logging, the environment switch is offered.
     */
    public static boolean isDebug;
    /**
     * The screen the sizes of ViewUtils were designed for.
     */
    public static float baseScaledDensity = 2f;
    /**
     * Pixel size of the design screen.
     */
    public static int baseScreenWidth = 720;
    public static int baseScreenHeight = 1280;

    private DebugConfig() {
    }
}
