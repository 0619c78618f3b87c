// Stands in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), not served. Sharing is done
// by ShareAction. Sign-in through a platform is not rebuilt: once the platform is configured and its
// app is installed, authorisation and the profile call report a stand-in identity that says so
// in its fields (openid "stand-in-..."), so the code after them can run.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    /** Whether the app that serves this platform is installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getAppPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is pending: shares and stand-in sign-ins report at once.
    }

    public void release() {
        synchronized (UMShareAPI.class) {
            instance = null;
        }
    }

    /**
     * Nothing is held to delete, so this always completes with an empty map; the SDK clears the
     * stored authorisation.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (check(activity, platform, UMAuthListener.ACTION_DELETE, listener)) {
            listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<String, String>());
        }
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (check(activity, platform, UMAuthListener.ACTION_AUTHORIZE, listener)) {
            listener.onComplete(platform, UMAuthListener.ACTION_AUTHORIZE, standInIdentity(platform));
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (check(activity, platform, UMAuthListener.ACTION_GET_PROFILE, listener)) {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, standInIdentity(platform));
        }
    }

    private boolean check(Activity activity, SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        String error = errorFor(activity, platform);
        if (error != null) listener.onError(platform, action, new IllegalStateException(error));
        return error == null;
    }

    /** Why this platform can't be used now, or null. */
    String errorFor(Activity activity, SHARE_MEDIA platform) {
        if (platform == null) return "no platform";
        if (PlatformConfig.getAppId(platform) == null) return platform + " is not configured in PlatformConfig";
        if (!isInstall(activity, platform)) return platform + " app is not installed";
        return null;
    }

    private static Map<String, String> standInIdentity(SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase();
        Map<String, String> data = new HashMap<>();
        data.put("openid", "stand-in-" + key + "-openid");
        data.put("unionid", "stand-in-" + key + "-unionid");
        data.put("uid", "stand-in-" + key + "-unionid");
        data.put("accessToken", "stand-in-" + key + "-token");
        data.put("expiration", "0");
        data.put("name", "stand-in " + key + " user");
        data.put("gender", "");
        data.put("iconurl", "");
        return data;
    }
}
