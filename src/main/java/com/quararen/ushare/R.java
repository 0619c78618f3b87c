package com.quararen.ushare;

public final class R {
    private R() {
    }

    public static final class style {
        public static final int Theme_UMDefault = 2131689834;
        public static final int umeng_socialize_popup_dialog = 2131689938;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623975;
        public static final int messenger_send_button_text = 2131624082;
        public static final int umeng_socialize_sharetodouban = 2131624197;
        public static final int umeng_socialize_sharetolinkin = 2131624198;
        public static final int umeng_socialize_sharetorenren = 2131624199;
        public static final int umeng_socialize_sharetosina = 2131624200;
        public static final int umeng_socialize_sharetotencent = 2131624201;
        public static final int umeng_socialize_sharetotwitter = 2131624202;
        public static final int ushare_auth_cancel = 2131624228;
        public static final int ushare_network_unavailable = 2131624229;
        public static final int ushare_platform_not_install = 2131624230;
        public static final int ushare_platform_unsupport = 2131624231;
        public static final int ushare_platform_weixin = 2131624232;
        public static final int ushare_share_fail = 2131624233;

        private string() {
        }
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 2131427516;
        public static final int umeng_socialize_oauth_dialog = 2131427520;
        public static final int umeng_socialize_share = 2131427521;
        public static final int upush_bar_image_notification = 2131427524;
        public static final int upush_notification = 2131427525;

        private layout() {
        }
    }

    public static final class id {
        public static final int notification_bar_image = 2131296675;
        public static final int notification_large_icon1 = 2131296676;
        public static final int notification_large_icon2 = 2131296677;
        public static final int notification_text = 2131296680;
        public static final int notification_title = 2131296681;
        public static final int progress_bar_parent = 2131296745;
        public static final int root = 2131296772;
        public static final int socialize_image_view = 2131296854;
        public static final int socialize_text_view = 2131296855;
        public static final int umeng_back = 2131296960;
        public static final int umeng_del = 2131296961;
        public static final int umeng_image_edge = 2131296962;
        public static final int umeng_share_btn = 2131296963;
        public static final int umeng_share_icon = 2131296964;
        public static final int umeng_socialize_follow = 2131296965;
        public static final int umeng_socialize_follow_check = 2131296966;
        public static final int umeng_socialize_share_bottom_area = 2131296967;
        public static final int umeng_socialize_share_edittext = 2131296968;
        public static final int umeng_socialize_share_titlebar = 2131296969;
        public static final int umeng_socialize_share_word_num = 2131296970;
        public static final int umeng_socialize_titlebar = 2131296971;
        public static final int umeng_title = 2131296972;
        public static final int umeng_web_title = 2131296973;
        public static final int upush_notification1 = 2131296981;
        public static final int upush_notification2 = 2131296982;
        public static final int webView = 2131297007;

        private id() {
        }
    }

    public static final class drawable {
        public static final int umeng_socialize_back_icon = 2131231042;
        public static final int umeng_socialize_btn_bg = 2131231043;
        public static final int umeng_socialize_copy = 2131231044;
        public static final int umeng_socialize_copyurl = 2131231045;
        public static final int umeng_socialize_delete = 2131231046;
        public static final int umeng_socialize_edit_bg = 2131231047;
        public static final int umeng_socialize_fav = 2131231048;
        public static final int umeng_socialize_fbmessage = 2131231049;
        public static final int umeng_socialize_menu_default = 2131231050;
        public static final int umeng_socialize_more = 2131231051;
        public static final int umeng_socialize_qq = 2131231052;
        public static final int umeng_socialize_qzone = 2131231053;
        public static final int umeng_socialize_share_music = 2131231054;
        public static final int umeng_socialize_share_video = 2131231055;
        public static final int umeng_socialize_share_web = 2131231056;
        public static final int umeng_socialize_sina = 2131231057;
        public static final int umeng_socialize_wechat = 2131231058;
        public static final int umeng_socialize_wxcircle = 2131231059;

        private drawable() {
        }
    }
}
