package com.selmerix.dialog;

public final class R {

    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int bottomview_anim_enter = 0x7f01000c;
        public static final int bottomview_anim_exit = 0x7f01000d;
        public static final int lib_dialog_leftview_anim_enter = 0x7f010012;
        public static final int lib_dialog_leftview_anim_exit = 0x7f010013;
        public static final int lib_dialog_rightview_anim_enter = 0x7f010014;
        public static final int lib_dialog_rightview_anim_exit = 0x7f010015;
        public static final int lib_dialog_topview_anim_enter = 0x7f010016;
        public static final int lib_dialog_topview_anim_exit = 0x7f010017;
    }

    public static final class color {
        private color() {
        }

        public static final int dialog_color_cancel = 0x7f0600d6;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int dialog_margin = 0x7f07007d;
    }

    public static final class id {
        private id() {
        }

        public static final int dialog_content = 0x7f0900da;
        public static final int menu_item_icon = 0x7f090180;
        public static final int menu_item_title = 0x7f090181;
        public static final int menu_root = 0x7f090182;
        public static final int menu_title = 0x7f090183;
    }

    public static final class integer {
        private integer() {
        }

        public static final int dialog_top_and_bottom_bar_animal_duration = 0x7f0a0007;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_bottom_dialog_menu = 0x7f0b0053;
        public static final int dialog_bottom_dialog_menu_item = 0x7f0b0054;
        public static final int dialog_bottom_menu = 0x7f0b0055;
        public static final int dialog_bottom_menu_item = 0x7f0b0056;
        public static final int dialog_common_bottom = 0x7f0b0058;
        public static final int dialog_layout_common = 0x7f0b005a;
    }

    public static final class string {
        private string() {
        }

        public static final int dialog_app_name = 0x7f0e004b;
        public static final int dialog_cancel = 0x7f0e004c;
    }

    public static final class style {
        private style() {
        }

        public static final int DialogBottomAnim = 0x7f0f00ba;
        public static final int DialogBottomViewThemeDefault = 0x7f0f00bb;
        public static final int DialogBottomViewWhiteMask = 0x7f0f00bc;
        public static final int DialogBottomViewWhiteWithDim = 0x7f0f00bd;
        public static final int DialogGrayMenuLineStyle = 0x7f0f00be;
        public static final int DialogLeftAnim = 0x7f0f00bf;
        public static final int DialogRightAnim = 0x7f0f00c0;
        public static final int DialogTopAnim = 0x7f0f00c1;
        public static final int DialogTranslucentDialog = 0x7f0f00c2;
    }
}
