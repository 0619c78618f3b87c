/*
 * Maps SHARE_MEDIA ordinals to case numbers for a switch, WEIXIN to 1 and WEIXIN_CIRCLE to 2;
 * every other constant stays 0 and matches no case.
 */
package com.talrovex.commonlib.share.switchmap;

import kotlin.Metadata;

import com.umeng.socialize.bean.SHARE_MEDIA;

@Metadata(k = 3, mv = {1, 1, 11}, bv = {1, 0, 2})
public final class ShareMediaSwitchMap {
    public static final int[] $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA = new int[SHARE_MEDIA.values().length];

    static {
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.WEIXIN.ordinal()] = 1;
        $SwitchMap$com$umeng$socialize$bean$SHARE_MEDIA[SHARE_MEDIA.WEIXIN_CIRCLE.ordinal()] = 2;
    }
}
