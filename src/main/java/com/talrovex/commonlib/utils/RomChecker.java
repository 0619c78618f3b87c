/*
 * Returns the string that i.a gives for the app context, falling back to vivo when that string is
 * null or empty. It also offers exact, case-sensitive checks against four brand names.
 */
package com.talrovex.commonlib.utils;

import android.text.TextUtils;

import com.channel.util.i;
import com.talrovex.commonlib.AppContext;

public class RomChecker {
    private static final String TAG = "RomChecker";
    private static final String DEFAULT_BRAND = "vivo";

    private RomChecker() {
    }

    public static String getRomBrand() {
        String channel = i.a(AppContext.getContext());
        return TextUtils.isEmpty(channel) ? DEFAULT_BRAND : channel;
    }

    /**
     * Null input or different casing, such as Xiaomi, gives false.
     */
    public static boolean isXiaomi(String brand) {
        return "xiaomi".equals(brand);
    }

    public static boolean isHuawei(String brand) {
        return "huawei".equals(brand);
    }

    public static boolean isVivo(String brand) {
        return "vivo".equals(brand);
    }

    public static boolean isOppo(String brand) {
        return "oppo".equals(brand);
    }
}
