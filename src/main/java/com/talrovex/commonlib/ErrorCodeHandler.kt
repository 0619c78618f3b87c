/*
 * Reacts to failed API calls by taking a status code from an ApiException or a retrofit
 * HttpException, then sends the user to login or to the VIP page. Any other throwable, or null,
 * leaves the code at 0. No branch matches 0, so nothing happens.
 */
package com.talrovex.commonlib

import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.alibaba.android.arouter.launcher.ARouter
import com.talrovex.commonlib.session.UserSession
import com.talrovex.commonlib.vip.ExpiredVipState
import com.talrovex.commonlib.vip.VipContext
import com.selmerix.http.ApiException
import com.selmerix.http.OkHttpWrapper
import com.selmerix.util.AppManager
import com.selmerix.util.ToastUtils
import retrofit2.HttpException

internal object ErrorCodeHandler : OkHttpWrapper.Builder.ApiErrorHandler {

    override fun handleError(e: Throwable?) {
        var code = 0
        if (e is ApiException) {
            code = e.code
        } else if (e is HttpException) {
            code = e.code()
        }
        when (code) {
            401,
            100002,
            130009,
            100004,
            100003 -> {

                when(code){
                    130009 -> ToastUtils.makeShort(AppContext.getContext(),"您已被封号，请联系管理员")
                }


                // Closes every tracked activity, opens the phone login route in a new task and
                // then clears the session. Code 130009 shows a short toast first.
                AppManager.getInstance().finishAll()
                ARouter.getInstance()
                        .build("/login/byphone/path")
                        .withFlags(FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                UserSession.logout(AppContext.getContext())

            }
            //vip类错误
            130010,
            130011 -> {
                VipContext.getInstance().setState(ExpiredVipState())
                VipContext.getInstance().notifyVipState()
                // renewal is 0 for 130010 and 1 for 130011. The expired VIP state is set and
                // broadcast before the VIP page opens.
                ARouter.getInstance()
                        .build("/vip/open/path")
                        .withInt("renewal",
                                if (code == 130010) 0 else 1
                        ).withFlags(FLAG_ACTIVITY_NEW_TASK).navigation()
            }
        }
    }
}
