// Stands in for Umeng push (com.umeng.message.PushAgent, umsdk push 6.0.1 aar). The served aar's
// classes have no stack map frames, which the JVM Robolectric runs on refuses (VerifyError), and
// its channel service talks to Umeng's hosts. This plain stand-in keeps the notification settings
// and click handler the app gives it, and registers the device by handing back a token made once
// per install and kept in the app's preferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS_NAME = "umeng_push_stand_in";
    private static final String TOKEN_KEY = "device_token";
    private static PushAgent instance;

    private final Context context;
    private UHandler notificationClickHandler;
    private String resourcePackageName;
    /**
     * These settings and the no-disturb hours are only stored; no notification is shown here for
     * them to shape.
     */
    private int notificationPlaySound;
    private int notificationPlayLights;
    private int notificationPlayVibrate;
    private int displayNotificationNumber;
    private final int[] noDisturbMode = new int[4];

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /**
     * The token is random, never from Umeng's servers, and onSuccess runs before register returns,
     * on the calling thread; onFailure is never called, whereas the SDK answers later once its
     * service replies.
     */
    public void register(IUmengRegisterCallback callback) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN_KEY, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(TOKEN_KEY, token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    public UHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UHandler handler) {
        this.notificationClickHandler = handler;
    }

    public void setResourcePackageName(String packageName) {
        this.resourcePackageName = packageName;
    }

    public int getNotificationPlaySound() {
        return notificationPlaySound;
    }

    public void setNotificationPlaySound(int value) {
        this.notificationPlaySound = value;
    }

    public int getNotificationPlayLights() {
        return notificationPlayLights;
    }

    public void setNotificationPlayLights(int value) {
        this.notificationPlayLights = value;
    }

    public int getNotificationPlayVibrate() {
        return notificationPlayVibrate;
    }

    public void setNotificationPlayVibrate(int value) {
        this.notificationPlayVibrate = value;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setDisplayNotificationNumber(int number) {
        this.displayNotificationNumber = number;
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
        noDisturbMode[0] = startHour;
        noDisturbMode[1] = startMinute;
        noDisturbMode[2] = endHour;
        noDisturbMode[3] = endMinute;
    }
}
