// Stands in for FlycoTabLayout (com.flyco.tablayout.utils.UnreadMsgUtils), not served: shows a
// MsgView as a dot (num <= 0), a number, or "99+".
package com.flyco.tablayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

public class UnreadMsgUtils {

    public static void show(MsgView msgView, int num) {
        if (msgView == null) return;
        float density = msgView.getResources().getDisplayMetrics().density;
        msgView.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        if (lp == null) lp = new ViewGroup.LayoutParams(0, 0);
        if (num <= 0) {
            msgView.setText("");
            msgView.setPadding(0, 0, 0, 0);
            lp.width = lp.height = (int) (8 * density);
        } else {
            lp.height = (int) (16 * density);
            lp.width = num < 10 ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
            int pad = num < 10 ? 0 : (int) (5 * density);
            msgView.setPadding(pad, 0, pad, 0);
            msgView.setText(num > 99 ? "99+" : String.valueOf(num));
        }
        msgView.setLayoutParams(lp);
    }
}
