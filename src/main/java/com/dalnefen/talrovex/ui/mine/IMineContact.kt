/*
 * Declares the contract for the "mine" screen: a view that receives cache size, clear, WeChat name
 * and user updates, and a presenter for it.
 */
package com.dalnefen.talrovex.ui.mine

import com.talrovex.commonlib.bean.User
import com.selmerix.core.arch.interfaces.BaseContract

interface IMineContact {

    interface IMineView : BaseContract.View {

        fun updateCacheSize(size: String?)

        fun clearSuccess()

        fun updateWeChatName(name: String?)

        fun updateUserInfo(user: User?)

    }

    interface IMinePresenter :
        BaseContract.Presenter<IMineView> {

    }
}
