/*
 * Handles notification taps delivered through UmengNotifyClickActivity. onMessage first starts the
 * app's launcher activity. It then parses the message "body" as JSON and opens its "url" through
 * UriProxyActivity, using "/home/page/path" when "url" is missing.
 */
package com.talrovex.pushmodule.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.talrovex.commonlib.AppContext
import com.talrovex.pushmodule.R
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.message.UmengNotifyClickActivity
import com.selmerix.util.ToastUtils
import org.json.JSONObject

class MipushTestActivity : UmengNotifyClickActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mipush)
    }

    override fun onMessage(intent: Intent?) {
        try {
            val pm = packageManager //获得PackageManager对象
            //通过PackageManager的getLaunchIntentForPackage()方法获得启动应用程序的Intent对象
            val launchIntent = pm.getLaunchIntentForPackage(AppContext.getContext().packageName)
            // If this launch throws, only a toast is shown, and the routing below still runs.
            startActivity(launchIntent)
        } catch (e: java.lang.Exception) {
            ToastUtils.makeShort(this, "唤起失败")
        }
        super.onMessage(intent)
        var mes = intent?.getStringExtra("body")
        // An empty body becomes "/home/page/path", which is not JSON. JSONObject then throws, and
        // the catch navigates to that path with ARouter.
        if (TextUtils.isEmpty(mes)) {
            mes = "/home/page/path"
        }
        try {
            val jsonObject = JSONObject(mes)
            val url = if (jsonObject.has("url")) jsonObject.optString("url") else "/home/page/path"
            UriProxyActivity.start(this, url)
        } catch (e: Exception) {
           ARouter.getInstance().build("/home/page/path").navigation()
        }

    }

    companion object {
        const val TAG = "MipushTestActivity:tag"
    }
}
