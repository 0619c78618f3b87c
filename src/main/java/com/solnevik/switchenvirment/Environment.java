/*
 * Lists the server environments, each with a stored int value and a display title.
 */
package com.solnevik.switchenvirment;

/**
 * The server environments a debug build can be pointed at.
 */
public enum Environment {
    Release(0, "正式环境"),
    Beta(1, "测试环境"),
    Dev(2, "开发环境");

    private final int value;
    private final String title;

    Environment(int value, String title) {
        this.value = value;
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Maps a stored int back to its environment; an unknown value such as 5 falls back to Release.
     */
    public static Environment valueOf(int value) {
        for (Environment environment : values()) {
            if (environment.value == value) {
                return environment;
            }
        }
        return Release;
    }
}
