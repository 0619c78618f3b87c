package com.selmerix.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.selmerix.util.toast.ToastManager;

/**
 * 吐司的工具类
 * <pre>
 *     提供了多个带不同参数和形态的方法：
 *         1.标准文字吐司
 *         2.自定义位置和偏移的吐司
 *         3.自定义View的吐司
 *         4.带icon的吐司
 * </pre>
 */
public class ToastUtils
{
    /**
     * Only the static factories are meant to be used, so this class is never instantiated.
     */
    private ToastUtils() {}

    // 最基础的吐司

    /**
     * Make a short standard text toast.
     *
     * @param context  Context to use.
     * @param text     The text for the toast.
     */
    public static Toast makeShort(@NonNull final Context context, final CharSequence text)
    {
        // Every text overload ends in make(Context, CharSequence, int), so all of them share its
        // centred placement.
        return make(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Make a short standard text toast.
     *
     * @param context    Context to use.
     * @param textResKey The text res key to use.
     */
    public static Toast makeShort(@NonNull final Context context,
            @StringRes final int textResKey)
    {
        return make(context, textResKey, Toast.LENGTH_SHORT);
    }


    /**
     * Make a long toast with a standard text.
     *
     * @param context Context to use.
     * @param text    text for the toast.
     */
    public static Toast makeLong(@NonNull final Context context, final CharSequence text)
    {
        return make(context, text, Toast.LENGTH_LONG);
    }


    /**
     * Make a long standard text toast.
     *
     * @param context    Context to use.
     * @param textResKey The text res key to use.
     */
    public static Toast makeLong(@NonNull final Context context, @StringRes final int textResKey)
    {
        return make(context, textResKey, Toast.LENGTH_LONG);
    }

    /**
     * Make a long standard text toast.
     *
     * @param context    Context to use.
     * @param textResKey The text for the toast.
     */
    public static Toast makeLong(@NonNull final Context context, final String textResKey)
    {
        // The cast only makes the text overload explicit; the string is shown as written and is
        // never looked up as a resource id.
        return make(context, (CharSequence) textResKey, Toast.LENGTH_LONG);
    }

    /**
     * Make a standard text toast.
     *
     * @param context    Context to use.
     * @param textResKey The text res key to use.
     * @param duration   How long to display the message.
     */
    public static Toast make(final Context context, @StringRes final int textResKey, final int duration)
    {
        // The id is resolved right away with this context's resources, so an unknown id throws
        // Resources.NotFoundException before any toast is built.
        return make(context, (CharSequence) context.getString(textResKey), duration);
    }


    /**
     * Make a standard text toast.
     *
     * @param context  Context to use.
     * @param text     The text for the toast.
     * @param duration How long to display the message.
     */
    public static Toast make(final Context context, final CharSequence text, final int duration)
    {
        // Standard text toasts are always centred with zero offset, not placed where the system
        // would put them.
        return makeCustom(context, text, duration, Gravity.CENTER, 0, 0);
    }

    // 支持自定义的自定义吐司

    /**
     * 自定义的吐司
     *
     * @param context  Context to use.
     * @param text     The text for the toast.
     * @param duration How long to display the message.
     * @param gravity  展示吐司的Gravity
     * @param xOffset  x方向的偏移量
     * @param yOffset  y方向的偏移量
     */
    public static Toast makeCustom(final Context context,
            final CharSequence text,
            final int duration,
            final int gravity,
            final int xOffset,
            final int yOffset)
    {
        // Gravity and offsets are passed unchanged; how the toast is built and reused is decided
        // by the shared ToastManager instance.
        return ToastManager.getInstance().makeText(context, text, duration, gravity, xOffset, yOffset);
    }

    // 自定义View的吐司

    /**
     * Make a toast with a custom layout.
     *
     * @param context Context to use.
     * @param text    The text for the toast.
     * @param view    The view of toast layout.
     */
    public static Toast makeWithView(final Context context,
            final CharSequence text,
            final View view)
    {
        // View toasts default to a long duration at the bottom with no offset, unlike text toasts,
        // which are centred.
        return makeWithViewCustom(context, text, view, Toast.LENGTH_LONG, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Make a toast with a custom view and custom display params.
     *
     * @param context  Context to use.
     * @param text     The text for the toast.
     * @param view     The view of toast layout.
     * @param duration Duration of the toast (short or long).
     * @param gravity  The location at which the toast must be displayed.
     * @param xOffset  The horizontal offset from gravity location.
     * @param yOffset  The vertical offset from gravity location.
     */
    public static Toast makeWithViewCustom(final Context context,
            final CharSequence text,
            final View view,
            final int duration,
            final int gravity,
            final int xOffset,
            final int yOffset)
    {
        return ToastManager.getInstance().makeViewToast(context, text, view, duration, gravity, xOffset, yOffset);
    }

    // 自定义icon的吐司
    public static Toast makeWithIcon(final Context context, @DrawableRes final int srcResKey)
    {
        // A null title gives an icon-only toast.
        return makeWithIcon(context, null, srcResKey);
    }

    // 自定义icon的吐司
    public static Toast makeWithIcon(final Context context, final Drawable icon)
    {
        return makeWithDrawable(context, null, icon);
    }

    // 自定义icon的吐司
    public static Toast makeWithIcon(final Context context,
            final String title,
            @DrawableRes final int srcResKey)
    {
        // ContextCompat.getDrawable applies the context's theme, and an unknown id throws
        // Resources.NotFoundException here.
        Drawable icon = ContextCompat.getDrawable(context, srcResKey);
        return makeWithDrawable(context, title, icon);
    }

    // 自定义icon的吐司
    public static Toast makeWithDrawable(final Context context,
            final String title,
            final Drawable icon)
    {
        // Icon toasts default to the top of the screen and a long duration.
        return makeWithDrawableCustom(context, title, icon, Gravity.TOP, Toast.LENGTH_LONG);
    }

    // 自定义Icon的吐司
    public static Toast makeWithDrawableCustom(final Context context,
            final String title,
            final Drawable icon,
            final int gravity,
            final int duration)
    {
        // Icon toasts take no x or y offset; only gravity and duration can be chosen.
        return ToastManager.getInstance().makeIconToast(context, title, icon, gravity, duration);
    }
}
