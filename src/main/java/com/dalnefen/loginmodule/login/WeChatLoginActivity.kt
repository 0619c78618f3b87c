/*
 * Runs WeChat authorization as a screen with no layout. onCreate starts fetchPlatformInfo, and
 * each callback finishes the activity: success returns the ULoginBean with RESULT_OK, while
 * failure shows a toast and sets no result. onActivityResult passes every result on to UShare.
 */
package com.dalnefen.loginmodule.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.quararen.ushare.AuthCallback
import com.quararen.ushare.ULoginBean
import com.quararen.ushare.UShare
import com.selmerix.util.ToastUtils
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 微信登录：取得微信授权信息后以 "loginBean" 返回给登录页，由登录页继续绑定手机号。
 */
@Route(path = "/login/bywechat/path")
class WeChatLoginActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UShare.INSTANCE.fetchPlatformInfo(this, SHARE_MEDIA.WEIXIN, object : AuthCallback {
            override fun onSuccess(loginBean: ULoginBean) {
                setResult(Activity.RESULT_OK, Intent().putExtra("loginBean", loginBean))
                finish()
            }

            override fun onFailure(type: Int, error: String?) {
                // A type of -1 shows the install-WeChat prompt. Any other type shows the error
                // text, or a generic failure text when that is null.
                ToastUtils.makeShort(this@WeChatLoginActivity, if (type == -1) "请先安装微信" else error ?: "微信授权失败")
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UShare.INSTANCE.forwardActivityResult(requestCode, resultCode, data)
    }
}
