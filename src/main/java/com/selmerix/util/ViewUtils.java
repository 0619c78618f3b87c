/*
 * Static helpers for Android views: setting alpha and scale on old and new platform levels, sizing
 * list, grid and recycler views from their adapter items, converting between dp, sp and px,
 * measuring text, and widening a child's touch area through its parent. The height helpers either
 * return a pixel total or write it into the view's layout params, and most of them inflate and
 * measure every adapter item again on each call. The size-scaling helpers compare the screen
 * metrics with the base width, height and scaled density held in DebugConfig.
 */
package com.selmerix.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selmerix.util.config.DebugConfig;

/**
 * View帮助类
 *
 */
public class ViewUtils
{
    /**
     * View setAlpha的兼容性实现
     */
    @SuppressLint("NewApi")
    public static void setAlpha(View view, float alpha)
    {
        // On API 11 and later the view property is set directly. Older levels fall back to a
        // zero-length animation whose fillAfter keeps the final frame, so only drawing changes and
        // the view's own alpha field does not.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            view.setAlpha(alpha);
        } else
        {
            AlphaAnimation alphaAnim = new AlphaAnimation(alpha, alpha);
            alphaAnim.setDuration(0);
            alphaAnim.setFillAfter(true);
            view.startAnimation(alphaAnim);
        }
    }

    /**
     * View的setScale的兼容性实现
     */
    @SuppressLint("NewApi")
    public static void setScale(View view, float scale)
    {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            view.setScaleX(scale);
            view.setScaleY(scale);
        } else
        {
            // With no pivot given, ScaleAnimation scales from the top-left corner, while
            // setScaleX/Y scale around the view centre by default, so the two branches can place
            // the view differently.
            ScaleAnimation animation = new ScaleAnimation(scale, scale, scale, scale);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    /**
     * 根据所有子项的高度设置ListView的高度
     */
    public static void setListViewHeight(ListView listView)
    {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null)
        {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++)
        { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A spec of 0 is UNSPECIFIED with size 0, so each item reports its natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so 4 items add 3 divider heights; the max keeps an empty
        // adapter at 0 rather than -1 dividers.
        int dividerHeight = listView.getDividerHeight()
                * Math.max(listAdapter.getCount() - 1, 0);
        params.height = totalHeight + dividerHeight;

        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * 根据每行第一个子项的高度设置GridView的高度
     */
    public static void setGridViewHeight(GridView gridView)
    {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null)
        {
            return;
        }

        int totalHeight = 0;
        int columns = gridView.getNumColumns();
        // Only the first item of each row is measured: with 7 items and 3 columns, i takes 0, 3
        // and 6, so three row heights are summed. Vertical spacing between rows is not added here.
        for (int i = 0, len = listAdapter.getCount(); i < len; i += columns)
        { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, gridView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;

        // The layout params must be MarginLayoutParams or this cast throws ClassCastException. The
        // margins are raw pixels, not dp.
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) params;
        params1.setMargins(10, 10, 10, 10);

        gridView.setLayoutParams(params);
    }

    public static int getListViewHeight(ListView view)
    {
        ListAdapter listAdapter = view.getAdapter();
        if (listAdapter == null)
        {
            return 0;
        }

        // Unlike setListViewHeight, this total leaves out divider heights.
        int height = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++)
        { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, view);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED)); // 计算子项View 的宽高
            height += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        return height;
    }

    public static int getRecyclerViewHeight(RecyclerView view)
    {
        int height = 0;
        RecyclerView.Adapter adapter = view.getAdapter();
        if (adapter != null)
        {
            int count = adapter.getItemCount();
            // 从第二个子项开始累计高度
            for (int i = 1; i < count; i++)
            {
                // A fresh holder is created and bound for each position, so the adapter's create
                // and bind logic runs outside normal recycling. The width spec uses the
                // RecyclerView's current width, which is 0 before its first layout.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                // Bind ViewHolder
                adapter.onBindViewHolder(holder, i);

                // measure view
                holder.itemView.measure(
                        View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

                // measure done
                height += holder.itemView.getMeasuredHeight();
            }
        }

        return height;
    }

    public static void setAbsListViewHeight(AbsListView absListView, int column, int spacing)
    {
        int height = computeAbsListViewHeight(absListView, column, spacing);

        ViewGroup.LayoutParams params = absListView.getLayoutParams();
        params.height = height;

        // The same MarginLayoutParams cast rule as setGridViewHeight applies; all margins are
        // cleared to 0.
        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) params;
        params1.setMargins(0, 0, 0, 0);

        absListView.setLayoutParams(params);
    }

    public static int computeAbsListViewHeight(AbsListView absListView, int column, int spacing)
    {
        int unspecified = View.MeasureSpec.UNSPECIFIED;
        int width = View.MeasureSpec.makeMeasureSpec(0, unspecified);
        int height = View.MeasureSpec.makeMeasureSpec(0, unspecified);
        // The view itself is measured before its adapter is read.
        absListView.measure(width, height);

        int totalHeight = 0;
        ListAdapter listAdapter = absListView.getAdapter();
        if (listAdapter == null)
        {
            return totalHeight;
        }

        int count = listAdapter.getCount();

        // ListView ignores column and spacing. Any other AbsListView subclass falls through both
        // branches and gets 0.
        if (absListView instanceof ListView)
        {
            for (int i = 0; i < count; i++)
            {
                View listItem = listAdapter.getView(i, null, absListView);
                listItem.measure(width, height); // 计算子项View 的宽高
                totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
            }

            totalHeight = count == 0 ? totalHeight
                    : totalHeight
                            + ((ListView) absListView).getDividerHeight()
                            * (count - 1);
        } else if (absListView instanceof GridView)
        {
            // A partial last row counts as a full row. With 7 items and 3 columns, line is 1 + 7/3
            // = 3, so the height is 3 * itemHeight + 2 * spacing. Column must be positive, or the
            // integer modulo throws ArithmeticException. Every row is assumed to be as tall as
            // item 0.
            int line = count % column > 0 ? 1 : 0;
            if (listAdapter.getCount() != 0)
            {
                View listItem = listAdapter.getView(0, null, absListView);
                listItem.measure(width, height); // 计算子项View 的宽高
                line += count / column;
                totalHeight = (line * listItem.getMeasuredHeight())
                        + ((line - 1) * spacing);
            } else
            {
                totalHeight = 0;
            }
        }

        return totalHeight;
    }

    /**
     * 通知View重新计算自身的尺寸
     */
    public static void measureView(View view)
    {

        if (view == null)
        {
            return;
        }

        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        view.measure(width, height);
    }

    /**
     * dp转px
     */
    public static int dpToPx(float dp)
    {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 10dp
        // at density 2.75 gives 27.5 + 0.5 = 28. System resources are used, so no Context is
        // needed.
        return (int) (dp * metrics.density + 0.5f);
    }

    /**
     * px转dp
     */
    public static int pxToDp(float px)
    {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (px / metrics.density + 0.5f);
    }

    /**
     * sp转px
     */
    public static int spToPx(float sp)
    {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // scaledDensity includes the user's font scale, so sp results change with that system
        // setting.
        return (int) (sp * metrics.scaledDensity + 0.5f);
    }

    /**
     * 获取字体高度
     */
    public static double getFontHeight(Paint paint)
    {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent - ascent is the full line height, rounded up to a whole
        // pixel.
        return Math.ceil(fm.descent - fm.ascent);
    }

    /**
     * 获取文字宽度
     */
    public static float measureText(Paint paint, String text)
    {
        return paint.measureText(text);
    }

    /**
     * 扩展View可点击的区域，top, bottom, left, right是在View可点击区域的基础上的扩展(以像素为单位)
     */
    public static void expandTouchArea(final View view, final int top, final int bottom, final int left, final int right)
    {
        // The view must already be attached to a parent View; the work is posted to it so that
        // getHitRect runs after layout has given the view its bounds.
        final View parent = (View) view.getParent();
        parent.post(new Runnable()
        {
            @Override
            public void run()
            {
                //获取当前View可点击的区域Rect
                Rect hitRect = new Rect();
                // The view is enabled here, so a disabled view becomes clickable once the posted
                // work runs.
                view.setEnabled(true);
                view.getHitRect(hitRect);
                //在当前可点击区域基础上扩大top, bottom, left, right像素
                hitRect.top -= top;
                hitRect.bottom += bottom;
                hitRect.left -= left;
                hitRect.right += right;
                //将扩展后的可点击区域设置为父View的touch区域
                TouchDelegate touchDelegate = new TouchDelegate(hitRect, view);
                if (View.class.isInstance(view.getParent()))
                {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });

    }

    /**
     * 将父view的TouchDelegate恢复为初始值
     */
    public static void resetTouchDelegate(final View view)
    {
        final View parentView = (View) view.getParent();
        parentView.post(new Runnable()
        {
            @Override
            public void run()
            {
                // An empty rect contains no touch point, so the new delegate forwards nothing and
                // the parent behaves as if no expansion was set.
                Rect hitRect = new Rect();
                hitRect.setEmpty();
                TouchDelegate touchDelegate = new TouchDelegate(hitRect, view);
                if (View.class.isInstance(view.getParent()))
                {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    @SuppressWarnings("unused")
    public static int adaptSize(Context context, float size)
    {
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        float title = displayMetrics.scaledDensity;
        // The adjustment applies only when scaledDensity exceeds the base. At scaledDensity 3, a
        // wider screen scales size by 1.3 - 1/3, about 0.97, and a narrower one by 1 - 1/3, about
        // 0.67. At exactly the base width, size is unchanged.
        if (title > DebugConfig.baseScaledDensity)
        {
            if (width > DebugConfig.baseScreenWidth)
            {
                size *= 1.3f - 1 / displayMetrics.scaledDensity;
            } else if (width < DebugConfig.baseScreenWidth)
            {
                size *= 1 - 1f / displayMetrics.scaledDensity;
            }
        }
        return computeScaledSize(width, height, size);
    }

    @SuppressWarnings("unused")
    public static int scaleSize(Context context, float size)
    {
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        float title = displayMetrics.scaledDensity;
        return computeScaledSize(width, height, size);
    }

    public static int computeScaledSize(int widthPixels, int heightPixels, float size)
    {
        // Zero returns 0 directly; any other size is at least adjusted by the 0.5 offset below.
        if (size == 0)
        {
            return 0;
        }
        float s = 1;
        try
        {
            float wScale = (float) widthPixels / (float) (DebugConfig.baseScreenWidth);
            float hScale = (float) heightPixels / (float) (DebugConfig.baseScreenHeight);

            // The smaller ratio keeps the result within both screen dimensions: a 1080x1920 screen
            // against a 720x1280 base gives 1.5 for both.
            s = Math.min(wScale, hScale);

        } catch (Exception e)
        {
            // 出现异常时使用默认比例1
        }

        // Math.round already rounds, so the extra 0.5 pushes results up: size 10 at s 1.5 is
        // round(15.5), which is 16.
        return Math.round(size * s + 0.5f);
    }


    @SuppressWarnings("unused")
    private void setDialogWindow(Dialog dialog, int margin, int gravity)
    {
        // requestWindowFeature has to come before any content is added to the dialog, so this must
        // run before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(gravity);
        // The whole margin is taken from the screen width once, not once per side.
        lp.width = ScreenUtils.getScreenWidth() - margin; // 宽度
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        lp.alpha = 1.0f; // 透明度
        // A dimAmount of 0 leaves the content behind the dialog undimmed.
        lp.dimAmount = 0.0f; // 黑暗度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(android.R.style.Animation_Dialog);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static int divideRound(float a, float b)
    {
        // The int cast truncates toward zero, so adding 0.5 rounds half up only for non-negative
        // quotients: 7/2 gives 4, but -1.2 + 0.5 = -0.7 becomes 0.
        int r = (int) (a / b + 0.5f);

        return r;
    }

    public static int multiplyRound(float a, float b)
    {
        // The same rounding rule as divideRound applies: 2.5 * 3 = 7.5 becomes 8.
        int r = (int) (a * b + 0.5f);

        return r;
    }
}
