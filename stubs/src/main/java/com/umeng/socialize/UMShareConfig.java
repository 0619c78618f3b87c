// Stands in for the Umeng share SDK (com.umeng.socialize.UMShareConfig), not served.
package com.umeng.socialize;

public class UMShareConfig {

    boolean needAuthOnGetUserInfo;

    /**
     * Stored only; getPlatformInfo here never authorises again, as the SDK does when this is true.
     */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}
