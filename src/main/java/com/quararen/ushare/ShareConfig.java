/*
 * Holds the immutable app and per-platform credentials, flags, channel and default image that
 * UShare.init reads once to set up the SDK. Values are collected on the mutable ConfigBuilder,
 * whose constructor takes the two required keys, and build copies them into a new ShareConfig.
 * Nothing is validated at build time. Unset strings stay null and the unset resource id stays 0,
 * and init skips any platform whose app id or key is empty.
 */
package com.quararen.ushare;

import android.text.TextUtils;

public class ShareConfig {
    private final String qqAppId;
    private final String weixinAppId;
    private final String qqAppKey;
    private final String weixinAppSecret;
    private final String appKey;
    private final String appSecret;
    private final boolean logEnabled;
    private final boolean needAuth;
    private final String defaultImageUrl;
    private final int defaultImageResId;
    private final String channel;
    private final String sinaAppKey;
    private final String sinaAppSecret;


    /**
     * Copies every builder field, so later setter calls on the same builder do not change this
     * instance.
     */
    private ShareConfig(ConfigBuilder builder) {
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.channel = builder.channel;
        this.qqAppId = builder.qqAppId;
        this.qqAppKey = builder.qqAppKey;
        this.weixinAppId = builder.weixinAppId;
        this.weixinAppSecret = builder.weixinAppSecret;
        this.sinaAppKey = builder.sinaAppKey;
        this.sinaAppSecret = builder.sinaAppSecret;
        this.logEnabled = builder.logEnabled;
        this.needAuth = builder.needAuth;
        this.defaultImageUrl = builder.defaultImageUrl;
        this.defaultImageResId = builder.defaultImageResId;
    }

    /**
     * Returns true when the array is null or has no elements, or as soon as any element is null or
     * has length 0; for example anyEmpty("k", "") is true and anyEmpty("k") is false.
     */
    private static boolean anyEmpty(String... ss) {
        if (ss == null || ss.length == 0) {
            return true;
        }
        for (String s : ss) {
            if (TextUtils.isEmpty(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only appKey is checked; UShare.init uses the result to either throw or silently skip setup.
     */
    public boolean isAppKeyEmpty(){
        return anyEmpty(appKey);
    }
    public String getQqAppId() {
        return qqAppId;
    }

    public String getQqAppKey() {
        return qqAppKey;
    }

    public String getWeixinAppId() {
        return weixinAppId;
    }

    public String getWeixinAppSecret() {
        return weixinAppSecret;
    }

    public String getSinaAppKey() {
        return sinaAppKey;
    }

    public String getSinaAppSecret() {
        return sinaAppSecret;
    }

    /**
     * Passes the fixed Sina callback address through resolveUrl, which returns it unchanged.
     */
    public String getSinaRedirectUrl() {
        return resolveUrl("http://sns.whalecloud.com/sina2/callback");
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isNeedAuth() {
        return needAuth;
    }

    public String getDefaultImageUrl() {
        return defaultImageUrl;
    }

    public int getDefaultImageResId() {
        return defaultImageResId;
    }

    /**
     * Maps a null or empty channel to an empty string, so callers never receive null.
     */
    public String getChannel() {
        return TextUtils.isEmpty(channel) ? "" : channel;
    }
    /**
     * Identity mapping: the argument is returned exactly as given.
     */
    public String resolveUrl(String url){
        return url;
    }
    public static class ConfigBuilder {
        private final String appKey;
        private final String appSecret;
        /**
         * Both flags default to false until setFlags is called; logEnabled also decides whether
         * init throws on a missing app key.
         */
        private boolean logEnabled;
        private boolean needAuth;
        private String qqAppId;
        private String weixinAppId;
        private String qqAppKey;
        private String weixinAppSecret;
        private String channel;
        private String defaultImageUrl;
        /**
         * 0 means no default image resource; ShareContent and UShare.share2 treat 0 as unset.
         */
        private int defaultImageResId;
        private String sinaAppKey;
        private String sinaAppSecret;

        public ConfigBuilder(String appKey, String appSecret) {
            this.appKey = appKey;
            this.appSecret = appSecret;
        }

        public ConfigBuilder setFlags(boolean enable, boolean needAuth) {
            this.logEnabled = enable;
            this.needAuth = needAuth;
            return this;
        }

        public ConfigBuilder setQq(String qqAppId, String qqAppKey) {
            this.qqAppId = qqAppId;
            this.qqAppKey = qqAppKey;
            return this;
        }

        public ConfigBuilder setWeixin(String weixinAppId, String weixinAppSecret) {
            this.weixinAppId = weixinAppId;
            this.weixinAppSecret = weixinAppSecret;
            return this;
        }

        public ConfigBuilder setSina(String sinaAppKey, String sinaAppSecret) {
            this.sinaAppKey = sinaAppKey;
            this.sinaAppSecret = sinaAppSecret;
            return this;
        }

        public ConfigBuilder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public ConfigBuilder setDefaultImage(String url, int resId) {
            this.defaultImageUrl = url;
            this.defaultImageResId = resId;
            return this;
        }

        public ShareConfig build() {
            return new ShareConfig(this);
        }
    }

}
