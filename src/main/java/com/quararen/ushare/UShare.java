/*
 * Wraps the UMeng share SDK behind a single enum instance for SDK setup, installed-app checks,
 * OAuth login and logout, user-info lookup and sharing. init must succeed first: it registers the
 * app key and each configured platform and stores the context that getShareApi and the
 * not-installed messages read. The auth methods turn the SDK's UMAuthListener events into
 * AuthCallback calls, while the share methods pick one media object and hand it to a ShareAction
 * with the caller's UMShareListener. Each operation checks that the target app is installed before
 * calling the SDK and reports a failure when it is not.
 */
package com.quararen.ushare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.Map;

public enum UShare {

    @SuppressLint("StaticFieldLeak")
    INSTANCE;

    /**
     * Set only by init, after the app key check passes; the enum constant holds it for the life of
     * the process, which the StaticFieldLeak suppression on INSTANCE covers.
     */
    private Context mApplication;

    private UShare() {
    }

    /**
     * Looks up the SDK's API object for the stored context on every call rather than caching it.
     */
    private UMShareAPI getShareApi() {
        return UMShareAPI.get(mApplication);
    }


    /**
     * An empty app key throws when logging is enabled and otherwise returns before anything is
     * set, leaving mApplication unset for later calls. Weixin, Sina and QQ are registered
     * independently, each only when its id or key is non-empty; for example a config with only
     * setQq called registers just QQ. The default image is pushed into ShareContent last, so
     * ShareContent instances must be created after init to pick it up.
     */
    public void init(Context context, ShareConfig shareConfig) {
        if (shareConfig.isAppKeyEmpty()){
            if (shareConfig.isLogEnabled()) {
                throw new RuntimeException("you should fill the UShareConfig");
            } else {
                return;
            }
        }
        UMConfigure.init(context, shareConfig.getAppKey(), shareConfig.getAppSecret(), UMConfigure.DEVICE_TYPE_PHONE, shareConfig.getChannel());
        UMConfigure.setLogEnabled(shareConfig.isLogEnabled());
        mApplication = context;
        if (!TextUtils.isEmpty(shareConfig.getWeixinAppId())) {
            PlatformConfig.setWeixin(shareConfig.getWeixinAppId(), shareConfig.getWeixinAppSecret());
        }
        if (!TextUtils.isEmpty(shareConfig.getSinaAppKey())) {
            PlatformConfig.setSinaWeibo(shareConfig.getSinaAppKey(), shareConfig.getSinaAppSecret(), shareConfig.getSinaRedirectUrl());
        }
        if (!TextUtils.isEmpty(shareConfig.getQqAppId())) {
            PlatformConfig.setQQZone(shareConfig.getQqAppId(), shareConfig.getQqAppKey());
        }
        // Asks the SDK to authorize before fetching user info; skipped unless needAuth was set.
        if (shareConfig.isNeedAuth()) {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            getShareApi().setShareConfig(config);
        }
        ShareContent.setDefaultImage(shareConfig.getDefaultImageUrl(), shareConfig.getDefaultImageResId());
    }

    public boolean isNotInstalled(Activity activity, SHARE_MEDIA shareMedia) {
        return !getShareApi().isInstall(activity, shareMedia);
    }

    /**
     * Hands the host activity's result to the SDK so it can complete auth or share flows it
     * started in another activity.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        getShareApi().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Releases the API object looked up from the given activity rather than from the stored
     * context.
     */
    public void release2(Activity activity) {
        UMShareAPI.get(activity).release();
    }

    /**
     * Success passes an empty ULoginBean, because nothing is parsed from the SDK map. A missing app
     * fails synchronously with code -1 and a localized message. Cancellation reports the fixed
     * text "canceled".
     */
    public void deleteOauth2(Activity activity, SHARE_MEDIA platform, final AuthCallback callback) {
        if (isNotInstalled(activity, platform)){
            callback.onFailure(-1, mApplication.getString(R.string.ushare_platform_not_install));
            return;
        }
        getShareApi().deleteOauth(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                callback.onSuccess(new ULoginBean());
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                callback.onFailure(i, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                callback.onFailure(i, "canceled");
            }
        });
    }

    /**
     * Same failure contract as deleteOauth2. On success the SDK map is parsed into an ULoginBean.
     */
    public void authorize(Activity activity, SHARE_MEDIA media, final AuthCallback callback) {
        if (isNotInstalled(activity, media)){
            callback.onFailure(-1, mApplication.getString(R.string.ushare_platform_not_install));
            return;
        }
        getShareApi().doOauthVerify(activity, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                ULoginBean oauthInfo = new ULoginBean();
                oauthInfo.parseRawData(map);
                callback.onSuccess(oauthInfo);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                callback.onFailure(i, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                callback.onFailure(i, "canceled");
            }
        });
    }

    /**
     * Same failure contract as deleteOauth2 and the same map parsing as authorize, but the SDK
     * call is getPlatformInfo, which authorizes first when needAuth was set in init.
     */
    public void fetchPlatformInfo(Activity activity, SHARE_MEDIA platform, final AuthCallback callback) {
        if (isNotInstalled(activity, platform)){
            callback.onFailure(-1, mApplication.getString(R.string.ushare_platform_not_install));
            return;
        }
        getShareApi().getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                ULoginBean oauthInfo = new ULoginBean();
                oauthInfo.parseRawData(map);
                callback.onSuccess(oauthInfo);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                callback.onFailure(i, throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                callback.onFailure(i, "canceled");
            }
        });
    }

    /**
     * Failures for null content or a missing app go to listener.onError with a localized message,
     * and with a null listener they return silently.
     */
    public void share2(Activity activity, ShareContent content, SHARE_MEDIA platform, UMShareListener listener) {
        String mess = activity.getString(R.string.ushare_share_fail);
        if (content == null) {
            if (listener != null) {
                listener.onError(platform, new RuntimeException(mess));
            }
            return;
        }
        String noInstalledMess = activity.getString(R.string.ushare_platform_not_install);
        if (isNotInstalled(activity, platform)) {
            if (listener != null) {
                listener.onError(platform, new RuntimeException(noInstalledMess));
            }
            return;
        }
        // Image source priority: a bitmap that is not recycled, then a non-empty imageUrl, then a
        // non-zero imageResId; if none applies, image stays null and the share goes out without
        // one. For example a recycled bitmap plus a set imageUrl falls through to the URL.
        UMImage image = null;
        if (content.bitmap != null && (!content.bitmap.isRecycled())) {
            image = new UMImage(activity, content.bitmap);
        } else if (!TextUtils.isEmpty(content.imageUrl)) {
            image = new UMImage(activity, content.imageUrl);
        } else if (content.imageResId != 0) {
            image = new UMImage(activity, content.imageResId);
        }
        // content.image becomes the thumbnail of the chosen image; nothing happens when either is
        // null.
        attachThumbToImage(image, content.image);
        // Sina gets plain text joined by single spaces plus the image, for example title "Hi",
        // description "Read", url "u" gives "Hi Read u"; every other platform gets a UMWeb link
        // card with the image as thumbnail.
        if (platform == SHARE_MEDIA.SINA) {
            new ShareAction(activity)
                    .setPlatform(platform)
                    .withText(content.title + " " + content.description + " " + content.url)
                    .withMedia(image)
                    .setCallback(listener)
                    .share();
        } else {
            UMWeb web = new UMWeb(content.url);
            web.setTitle(content.title);//标题
            web.setDescription(content.description);//描述
            web.setThumb(image);  //缩略图
            new ShareAction(activity)
                    .setPlatform(platform)
                    .withMedia(web)
                    .setCallback(listener)
                    .share();
        }
    }

    /**
     * Exactly one media is shared, checked in this order: web, bitmap, an existing file, mini
     * program, then ShareContent through share2. A file that does not exist is skipped, and when
     * nothing matches the method returns without calling the listener. The thumb is attached to
     * whichever media wins, except in the ShareContent path, where share2 uses content.image
     * instead.
     */
    public void shareWithBuilder(ShareBuilder builder) {
        if (isNotInstalled(builder.activity, builder.platform)) {
            // Uses the context stored by init, unlike share2, which reads the string from the
            // activity.
            String mess = mApplication.getString(R.string.ushare_platform_not_install);
            if (builder.listener != null) {
                builder.listener.onError(builder.platform, new Throwable(mess));
            }
            return;
        }
        if (builder.web != null) {
            attachThumbToWeb(builder.web, builder.thumb);
            builder.toShareAction().withMedia(builder.web).share();
            return;
        }
        if (builder.bitmap != null) {
            UMImage image = new UMImage(builder.activity, builder.bitmap);
            attachThumbToImage(image, builder.thumb);
            builder.toShareAction().withMedia(image).share();
            return;
        }
        if (builder.file != null && builder.file.exists()) {
            UMImage image = new UMImage(builder.activity, builder.file);
            attachThumbToImage(image, builder.thumb);
            builder.toShareAction().withMedia(image).share();
            return;
        }
        if (builder.miniProgram != null) {
            attachThumbToMin(builder.miniProgram, builder.thumb);
            builder.toShareAction().withMedia(builder.miniProgram).share();
            return;
        }
        if (builder.content != null) {
            share2(builder.activity,builder.content, builder.platform,builder.listener);
        }
    }

    /**
     * The three attach helpers set thumb only when both arguments are non-null, so an unset thumb
     * leaves any thumbnail already on the media in place.
     */
    private void attachThumbToWeb(UMWeb web, UMImage thumb) {
        if (web != null && thumb != null) {
            web.setThumb(thumb);
        }
    }
    private void attachThumbToImage(UMImage image, UMImage thumb) {
        if (image != null && thumb != null) {
            image.setThumb(thumb);
        }
    }
    private void attachThumbToMin(UMMin miniProgram, UMImage thumb) {
        if (miniProgram != null && thumb != null) {
            miniProgram.setThumb(thumb);
        }
    }
    /**
     * Collects the target activity and platform plus optional media, thumb and listener for
     * shareWithBuilder; several media may be set, but only the first in that method's order is
     * used.
     */
    public static class ShareBuilder {
        SHARE_MEDIA platform;
        Activity activity;
        UMWeb web;

        UMMin miniProgram;
        ShareContent content;
        UMImage thumb;
        UMShareListener listener;
        Bitmap bitmap;
        File file;

        public ShareBuilder(Activity activity, SHARE_MEDIA platform) {
            this.activity = activity;
            this.platform = platform;
        }

        public ShareBuilder setFile(File file) {
            this.file = file;
            return this;
        }

        public ShareBuilder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public ShareBuilder setMiniProgram(UMMin miniProgram) {
            this.miniProgram = miniProgram;
            return this;
        }

        public ShareBuilder setWeb(UMWeb web) {
            this.web = web;
            return this;
        }

        public ShareBuilder setContent(ShareContent content) {
            this.content = content;
            return this;
        }

        public ShareBuilder setListener(UMShareListener listener) {
            this.listener = listener;
            return this;
        }

        public ShareBuilder setThumb(UMImage thumb) {
            this.thumb = thumb;
            return this;
        }
        /**
         * Builds the common ShareAction with platform and callback; shareWithBuilder adds the
         * media and calls share.
         */
        public ShareAction toShareAction() {
            return new ShareAction(activity)
                    .setPlatform(platform)
                    .setCallback(listener);
        }
    }

}
