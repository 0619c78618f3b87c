// Stands in for the Umeng share SDK (com.umeng.socialize.media.UMMin), not served: a WeChat
// mini-program card (fallback web url, page path, program user name).
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Stored only; ShareAction never sends it.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
