// Stands in for the Umeng share SDK (com.umeng.socialize.ShareAction), not served: hands the text
// and media to the platform's app with an ACTION_SEND intent and reports the outcome to the
// UMShareListener (an unconfigured platform or a missing app is an error).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.File;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        String error = UMShareAPI.get(activity).errorFor(activity, platform);
        if (error == null) {
            try {
                activity.startActivity(buildIntent());
            } catch (RuntimeException e) {
                error = e.toString();
            }
        }
        if (listener == null) return;
        if (error != null) listener.onError(platform, new IllegalStateException(error));
        else listener.onResult(platform);
    }

    private Intent buildIntent() {
        StringBuilder body = new StringBuilder(text == null ? "" : text);
        UMImage image = media instanceof UMImage ? (UMImage) media : media == null ? null : media.getThumbImage();
        if (media != null && !(media instanceof UMImage)) {
            append(body, media.getTitle());
            append(body, media.getDescription());
            if (media instanceof UMMin) append(body, ((UMMin) media).getPath());
            append(body, media.toUrl());
        }
        if (image != null && image.asFile() == null) append(body, image.toUrl());
        // Link and mini-program cards reach the app only as plain text with their URL, not as the
        // cards the SDK sends.
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getAppPackage());
        File file = image == null ? null : image.asFile();
        if (file != null) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static void append(StringBuilder body, String part) {
        if (part == null || part.isEmpty()) return;
        if (body.length() > 0) body.append(' ');
        body.append(part);
    }
}
