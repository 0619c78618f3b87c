/*
 * Wraps a PopupWindow around a layout inflated once in the constructor and places it relative to
 * an anchor view. The constructor measures the content, so showAbove and showBelow can centre it
 * horizontally on the anchor using absolute screen coordinates. showAsDropDown uses the platform's
 * anchor-relative placement instead. getPopupWindow and getContentView return the same instances
 * the show methods use, so callers can set listeners or change settings before showing.
 */
package com.talrovex.ordermodule.popup;

import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.talrovex.ordermodule.R;
import com.selmerix.core.ActivityHandler;

public class AnchorPopupWindow{

    private ActivityHandler activity;
    private View contentView;//内容布局
    private PopupWindow popupWindow;
    private int contentWidth, contentHeight;//内容的宽和高

    public AnchorPopupWindow(@NonNull ActivityHandler activity, @LayoutRes int layoutId){
        this.activity = activity;
        //设置contentView
        contentView = LayoutInflater.from(activity.getContext()).inflate(layoutId, null);
        // The size is wrap_content, and the last argument makes the window focusable, so it takes
        // focus while shown.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置各个属性
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.TopToBottomAnim);//设置动画
        // measure(0, 0) passes an UNSPECIFIED spec, so the sizes are the content's natural size.
        // They are read once and are not updated if the content changes later.
        contentView.measure(0,0);//通过测量的方式获得contentView的宽和高
        contentWidth = contentView.getMeasuredWidth();
        contentHeight = contentView.getMeasuredHeight();
    }

    /**
     * Returns the same window the show methods use, so any setting changed on it applies to later
     * shows.
     */
    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    /**
     * 在anchor view的顶部展示
     */
    public void showAbove(View anchor){
        int[] loc = new int[2];
        //获取在整个屏幕内的绝对坐标
        anchor.getLocationOnScreen(loc);
        // x centres the popup on the anchor, and y puts the popup's bottom at the anchor's
        // vertical middle. For example, an anchor at (100, 500) sized 200x80 with content 120x60
        // gives x = 100 + 100 - 60 = 140 and y = 500 + 40 - 60 = 480.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] + anchor.getWidth() / 2 - contentWidth / 2, loc[1] + anchor.getHeight() / 2 - contentHeight);
    }

    /**
     * 在anchor view的中间开始展示
     */
    public void showAsDropDown(View anchor){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and above, half the anchor's height is passed as the vertical offset.
            // Below that, this overload is unavailable, so no offset is applied.
            popupWindow.showAsDropDown(anchor, 0, anchor.getHeight() / 2, Gravity.BOTTOM);
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * 显示在anchor下方
     */
    public void showBelow(View anchor){
        int[] loc = new int[2];
        //获取在整个屏幕内的绝对坐标
        anchor.getLocationOnScreen(loc);
        // Uses the same horizontal centring as showAbove, and y is the anchor's bottom edge; for
        // the anchor above, that is 500 + 80 = 580. Integer division truncates, so an odd width
        // such as 201 yields 100.
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, loc[0] + anchor.getWidth() / 2 - contentWidth / 2, loc[1] + anchor.getHeight());
    }

    public void dismissPopup(){
        if(popupWindow!=null){
            popupWindow.dismiss();
        }
    }

    public View getContentView(){
        return this.contentView;
    }
}
