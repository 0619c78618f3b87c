/*
 * Gives a share target's display data for binding: create picks a localized title, read through
 * AppContext's context, and an icon for a SHARE_MEDIA value. setImageSrc lets data binding apply
 * the icon resource to an ImageView through android:src.
 */
package com.talrovex.commonlib.share;

import android.databinding.BindingAdapter;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.talrovex.commonlib.AppContext;
import com.talrovex.commonlib.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享ViewModel
 *
 */

public class ShareItem {
    public String title;
    @DrawableRes
    public int iconRes;
    public boolean selected;
    /**
     * The media passed to create is stored as given, even when it falls to the default case.
     */
    public SHARE_MEDIA media;

    private ShareItem(String title, int iconRes, boolean selected, SHARE_MEDIA media) {
        this.title = title;
        this.iconRes = iconRes;
        this.selected = selected;
        this.media = media;
    }

    public static ShareItem create(SHARE_MEDIA media, boolean selected) {
        ShareItem shareItem = null;
        // WEIXIN, WEIXIN_CIRCLE and QQ get their own text and icon; any other media gets the
        // generic more entry. A null media throws NullPointerException at this switch.
        switch (media) {
            case WEIXIN:
                shareItem = new ShareItem(AppContext.getContext().getString(R.string.share_wechat), R.drawable.ic_share_wechat, selected, media);
                break;
            case WEIXIN_CIRCLE:
                shareItem = new ShareItem(AppContext.getContext().getString(R.string.share_pengyouquan), R.drawable.ic_share_wechatpy, selected, media);
                break;
            case QQ:
                shareItem = new ShareItem(AppContext.getContext().getString(R.string.share_qq), R.drawable.ic_share_qq, selected, media);
                break;
            default:
                shareItem = new ShareItem(AppContext.getContext().getString(R.string.share_more), R.drawable.ic_share_more, selected, media);
                break;
        }
        return shareItem;
    }

    @BindingAdapter("android:src")
    public static void setImageSrc(View view, int resId) {
        // Views that are not an ImageView are left unchanged.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
    }
}
