/*
 * Declares the contract between the main screen's view, which shows update prompts, and its
 * presenter.
 */
package com.dalnefen.talrovex.ui.main

import com.dalnefen.talrovex.models.UpdateBean
import com.selmerix.core.arch.interfaces.BaseContract

interface IMainContact {

    interface IMainView: BaseContract.View {
        fun showUpdateDialog(bean: UpdateBean?)
    }

    interface IMainPresenter : BaseContract.Presenter<IMainView> {
    }
}
