// Stands in for the Umeng share SDK (com.umeng.socialize.media.UMWeb), not served: a link card.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        this.url = url;
    }
}
