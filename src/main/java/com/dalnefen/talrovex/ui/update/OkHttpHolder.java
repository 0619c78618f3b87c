/*
 * Shares one eagerly built OkHttpClient through the static instance; the public constructor still
 * lets callers create holders with their own clients.
 */
package com.dalnefen.talrovex.ui.update;

import okhttp3.OkHttpClient;

public class OkHttpHolder {

    private OkHttpClient     client;
    private static OkHttpHolder INSTANCE = new OkHttpHolder();

    public OkHttpHolder() {
        client = new OkHttpClient();
    }

    public static OkHttpHolder getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
