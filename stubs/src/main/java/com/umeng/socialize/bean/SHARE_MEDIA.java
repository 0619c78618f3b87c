// Stands in for the Umeng share SDK (com.umeng.socialize.bean.SHARE_MEDIA), not served: the share
// platforms, each with the package of the app that receives its shares.
package com.umeng.socialize.bean;

/**
 * Only four platforms are listed; the SDK's enum has many more.
 */
public enum SHARE_MEDIA {
    QQ("com.tencent.mobileqq"),
    SINA("com.sina.weibo"),
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
