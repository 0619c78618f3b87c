/*
 * Pairs the phone-login screen's view callbacks with its presenter type, for the base MVP
 * contract.
 */
package com.dalnefen.loginmodule.login

import com.selmerix.core.arch.interfaces.BaseContract

interface ILoginContact {
    interface ILoginView : BaseContract.View {
        fun sendVCodeSuccess()
        // 手机号登录成功
        fun loginByPhoneSuccess()
    }

    interface ILoginPresenter : BaseContract.Presenter<ILoginView>

}
