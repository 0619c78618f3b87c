// Stands in for FlycoTabLayout (com.flyco.tablayout.SlidingTabLayout), not served: a scrollable row
// of title tabs bound to a ViewPager (tap a tab to switch pages, the selected tab is marked and
// underlined as pages change), each tab with a MsgView badge. The title TextView gets the app's
// id "tv_tab_title" when the app declares it, as the library's tab layout did.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.utils.UnreadMsgUtils;
import com.flyco.tablayout.widget.MsgView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * These colors are fixed, unlike the library, which takes text and indicator colors from its
     * tl_ XML attributes (such as tl_indicator_color). Here attrs goes only to the superclass.
     */
    private static final int SELECT_COLOR = 0xFF333333, UNSELECT_COLOR = 0xFF999999, INDICATOR_COLOR = 0xFFE53935;

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ViewPager viewPager;
    private int currentTab;
    private float currentOffset;
    private float[][] msgMargins = new float[0][];

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(INDICATOR_COLOR);
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public int getTabCount() {
        return tabsContainer.getChildCount();
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        if (vp == null || vp.getAdapter() == null) throw new IllegalStateException("ViewPager or its adapter can not be NULL !");
        if (titles == null || titles.length == 0) throw new IllegalStateException("Titles can not be EMPTY !");
        if (titles.length != vp.getAdapter().getCount()) throw new IllegalStateException("Titles length must be the same as the page count !");
        viewPager = vp;
        vp.removeOnPageChangeListener(this);
        vp.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        msgMargins = new float[titles.length][];
        int titleId = getResources().getIdentifier("tv_tab_title", "id", getContext().getPackageName());
        for (int i = 0; i < titles.length; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            TextView title = new TextView(getContext());
            if (titleId != 0) title.setId(titleId);
            title.setText(titles[i]);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int pad = (int) (10 * density);
            title.setPadding(pad, 0, pad, 0);
            tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(View.GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            final int position = i;
            // A tap always sets the page and fires no select or reselect callback, unlike the
            // library, which reports taps to an OnTabSelectListener.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Every tab gets an equal share of the width, with weight 1 and width 0. In the
            // library, equal spacing is an option (tl_tab_space_equal), and tabs otherwise wrap
            // their titles with padding.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentTab = vp.getCurrentItem();
        updateTabSelection(currentTab);
    }

    private TextView titleOf(int position) {
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    public MsgView getMsgView(int position) {
        if (position >= getTabCount()) position = getTabCount() - 1;
        return (MsgView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows the badge of a tab: a dot for num <= 0, else the number. */
    public void showMsg(int position, int num) {
        if (position >= getTabCount()) position = getTabCount() - 1;
        UnreadMsgUtils.show(getMsgView(position), num);
        if (msgMargins[position] == null) setMsgMargin(position, 0, 0);
    }

    /** Places the badge at the title text's top right corner, moved by these dp offsets. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= getTabCount()) position = getTabCount() - 1;
        msgMargins[position] = new float[]{leftPadding, bottomPadding};
        placeMsg(position);
    }

    private void placeMsg(int position) {
        float[] margin = msgMargins[position];
        if (margin == null) return;
        View tab = tabsContainer.getChildAt(position);
        TextView title = titleOf(position);
        MsgView msg = getMsgView(position);
        Paint.FontMetrics fm = title.getPaint().getFontMetrics();
        float textWidth = title.getPaint().measureText(title.getText().toString());
        float textHeight = fm.descent - fm.ascent;
        msg.setTranslationX(tab.getWidth() / 2f + textWidth / 2f + margin[0] * density);
        msg.setTranslationY(tab.getHeight() / 2f - textHeight / 2f - margin[1] * density);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        for (int i = 0; i < getTabCount(); i++) placeMsg(i);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = titleOf(i);
            title.setTextColor(i == position ? SELECT_COLOR : UNSELECT_COLOR);
            title.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getTabCount() == 0 || currentTab >= getTabCount()) return;
        View tab = tabsContainer.getChildAt(currentTab);
        float left = tab.getLeft(), right = tab.getRight();
        if (currentOffset > 0 && currentTab < getTabCount() - 1) {
            View next = tabsContainer.getChildAt(currentTab + 1);
            left += currentOffset * (next.getLeft() - left);
            right += currentOffset * (next.getRight() - right);
        }
        float inset = (right - left) / 4f;
        canvas.drawRect(left + inset, getHeight() - 2 * density, right - inset, getHeight(), indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        currentOffset = 0;
        updateTabSelection(position);
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
