/*
 * Read-only result of the version check; the getters rename the snake_case fields, so apk_md5 is
 * read through getApkMd5 and force_update through isForceUpdate.
 */
package com.dalnefen.talrovex.models;

/**
 * Answer of the version check: the newest version, its notes, where to download it and its MD5.
 * ignore is true when the asked version is not older than the newest one.
 */
public class UpdateBean {
    private String version;
    private String desc;
    private String url;
    private String apk_md5;
    private boolean ignore;
    /**
     * Read through isForceUpdate; false when the answer does not set it.
     */
    private boolean force_update;

    public boolean isIgnore() {
        return ignore;
    }

    public boolean isForceUpdate() {
        return force_update;
    }

    public String getVersion() {
        return version;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getApkMd5() {
        return apk_md5;
    }
}
