/*
 * Opens from a URI, forwards it to a destination, and then always finishes itself. A "target"
 * query parameter of "browser" hands the whole URI to an external ACTION_VIEW handler, and any
 * other target value opens it in the in-app web route. With no target, the URI path picks an
 * ARouter route, and chosen query parameters become typed extras. start builds that intent from a
 * URL string.
 */
package com.talrovex.pushmodule.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 跨模块uri跳转
 */

public class UriProxyActivity extends AppCompatActivity {
    private static final String TARGET_KEY = "target";
    private static final String BROWSER_TARGET = "browser";

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, UriProxyActivity.class);
        intent.setData(Uri.parse(url));
        // Without FLAG_ACTIVITY_NEW_TASK, starting from a non-Activity context such as an
        // Application throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any Throwable is swallowed, such as a NumberFormatException from parseInt or a missing
        // handler in openExternal. As a result finish still runs and the failed link opens
        // nothing.
        try {
            routeIntent(getIntent());
        } catch (Throwable ignore) {
            // routing failures are ignored
        }
        finish();
    }

    private void routeIntent(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return;

        String target = data.getQueryParameter(TARGET_KEY);
        // An empty value ("?target=") is still non-null, so it takes the web page route rather
        // than the path routing.
        if (target != null) {
            if (BROWSER_TARGET.equals(target)) {
                openExternal(data);
                return;
            }
            openWebPage(data);
            return;
        }

        String p = data.getPath();
        // A URI with no path falls back to the home route, so a bare host link opens home with tab
        // 0.
        if (TextUtils.isEmpty(p)) {
            p = "/home/page/path";
        }

        Postcard postcard = ARouter.getInstance().build(p);
        // Paths not listed here navigate with no extras. String extras whose parameter is absent
        // are passed as null, so "/order/detail/path" with no order_no sends order_no = null.
        switch (p) {
            case "/home/page/path":
                postcard.withInt("tab", parseInt(data.getQueryParameter("tab")));
                break;

            case "/cloud/detail/page":
                postcard.withString("id", data.getQueryParameter("id"));
                break;
            case "/order/home/page/path":
                postcard.withInt("tab", parseInt(data.getQueryParameter("tab")));
                break;
            case "/vip/open/path":
                postcard.withInt("renewal", parseInt(data.getQueryParameter("renewal")));
                break;
            case "/order/detail/path":
                postcard.withString("order_no", data.getQueryParameter("order_no"));
                break;
            case "/order/aftersale/detail/path":
                postcard.withString("afterSaleNo", data.getQueryParameter("afterSaleNo"));
                break;
        }
        postcard.navigation();
    }

    /**
     * A parameter the link leaves out counts as 0, so a bare "/home/page/path" opens the first tab.
     */
    private static int parseInt(String value) {
        // A non-numeric value such as "abc" throws NumberFormatException, which onCreate catches,
        // so no navigation happens.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    private void openWebPage(Uri data) {
        // The full URI string, including its target parameter, becomes webUrl.
        String url = data.toString();
        ARouter.getInstance().build("/browser/web/path")
                .withString("webUrl", url)
                .navigation();
    }

    private void openExternal(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        // If no app handles the URI, this throws and onCreate absorbs the exception.
        startActivity(intent);
    }
}
