/*
 * Holds the session in static fields and mirrors the token and the user into a private preferences
 * file. restore() must run once AppContext can supply a context, before the session is read.
 * setToken and setUser write to memory and to preferences together, while the shop is kept only in
 * memory and is lost on restart. logout() clears both the fields and the whole preferences file.
 */
package com.talrovex.commonlib.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talrovex.commonlib.AppContext;
import com.talrovex.commonlib.bean.StoreInfoBean;
import com.talrovex.commonlib.bean.User;

/**
 * The signed-in session: the token sent as Authorization, the user and the user's shop. The token
 * and user are kept in preferences so restore() brings the session back on the next start.
 */
public class UserSession {
    private static final String PREFS_NAME = ":user_session";
    private static final String TOKEN_TAG = ":token";
    private static final String USER_TAG = ":user";

    /**
     * Starts empty rather than null, and both setToken and restore fall back to an empty string.
     */
    private static String token = "";
    private static User user;
    private static StoreInfoBean store;

    public static void restore() {
        SharedPreferences prefs = prefs(AppContext.getContext());
        token = prefs.getString(TOKEN_TAG, "");
        // With no stored user, the JSON read is null, so the user becomes null, just as after
        // logout.
        user = new Gson().fromJson(prefs.getString(USER_TAG, null), User.class);
    }

    public static void logout(Context context) {
        token = "";
        user = null;
        store = null;
        prefs(context).edit().clear().apply();
    }

    public static String getToken() {
        return token;
    }

    public static void setToken(String token) {
        UserSession.token = token == null ? "" : token;
        prefs(AppContext.getContext()).edit().putString(TOKEN_TAG, UserSession.token).apply();
    }

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        UserSession.user = user;
        prefs(AppContext.getContext()).edit().putString(USER_TAG, new Gson().toJson(user)).apply();
    }

    public static StoreInfoBean getStore() {
        return store;
    }

    public static void setStore(StoreInfoBean store) {
        UserSession.store = store;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
