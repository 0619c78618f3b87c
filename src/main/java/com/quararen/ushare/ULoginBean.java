/*
 * Holds a social login's token, expiry, ids and head image, filled by parseRawData from a string
 * map that is also kept in rawData. The setters write fields directly. parseRawData only
 * overwrites fields whose keys appear, except headUrl, which it always replaces. Because the class
 * is Serializable, rawData must be null or hold a serializable map for the bean to serialize.
 */
package com.quararen.ushare;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

/**
 * Login result built from the SDK's raw auth map. The raw map is kept alongside the fields pulled
 * out of it.
 */
public class ULoginBean implements Serializable {
    private String accessToken;
    private String expiration;
    /**
     * Filled from "unionid" by parseRawData, never from a "uid" key.
     */
    private String uid;
    private String openid;
    private String headUrl;
    private Map<String, String> rawData;

    /**
     * Never returns null; a missing or empty id reads as "".
     */
    public String getOpenid() {
        return TextUtils.isEmpty(openid) ? "" : openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUid() {
        return TextUtils.isEmpty(uid) ? "" : uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Unlike getOpenid and getUid, this getter and the remaining ones can return null.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public Map<String, String> getRawData() {
        return rawData;
    }

    public void setRawData(Map<String, String> rawData) {
        this.rawData = rawData;
    }

    /**
     * rawData must be non-null. An absent key leaves its field unchanged, but a key mapped to null
     * overwrites it. uid comes from "unionid". The head URL prefers "profile_image_url", then
     * "iconurl", and otherwise is "".
     */
    public void parseRawData(Map<String, String> rawData) {
        this.rawData = rawData;
        // Example: a second call with a map holding only "openid" keeps the accessToken from the
        // first call.
        if (rawData.containsKey("accessToken")) {
            accessToken = rawData.get("accessToken");
        }
        if (rawData.containsKey("expiration")) {
            expiration = rawData.get("expiration");
        }
        if (rawData.containsKey("openid")) {
            openid = rawData.get("openid");
        }
        if (rawData.containsKey("unionid")) {
            uid = rawData.get("unionid");
        }
        // Missing and empty values both fall through. With profile_image_url "" and iconurl "a",
        // headUrl becomes "a".
        String head1 = rawData.get("profile_image_url");
        String head2 = rawData.get("iconurl");
        if (!TextUtils.isEmpty(head1)) {
            headUrl = head1;
        } else if (!TextUtils.isEmpty(head2)) {
            headUrl = head2;
        } else {
            // Reset to "" so a head URL from an earlier parse never survives a map without one.
            headUrl = "";
        }
    }
}
