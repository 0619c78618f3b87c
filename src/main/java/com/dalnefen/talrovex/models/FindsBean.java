/*
 * Exposes one finds entry through getters only. Nothing here assigns a field, so each value keeps
 * its default (null or 0) unless it is filled in from outside.
 */
package com.dalnefen.talrovex.models;

import java.util.List;

/**
 * One item of a finds list (announcement or activity): text, author avatar, images or a video.
 * create_time is in seconds.
 */
public class FindsBean {
    private String title;
    private String content;
    private String avatar;
    private String video_url;
    private String video_cover;
    /**
     * Multiply by 1000 for APIs that take milliseconds, so 90 becomes 90000.
     */
    private long create_time;
    /**
     * Null when absent; the getter returns this list itself, not a copy.
     */
    private List<String> img_urls;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public long getCreate_time() {
        return create_time;
    }

    public List<String> getImg_urls() {
        return img_urls;
    }
}
