/*
 * Sets out the contract between the order detail screen and DetailPresenter. It lists the view
 * calls the presenter makes to fill detail data, open a close-reason picker, and show or dismiss a
 * loading dialog, and ties the presenter type to that view.
 */
package com.talrovex.ordermodule.ui.detail

import com.talrovex.ordermodule.model.GoodsItemBean
import com.talrovex.ordermodule.model.ReasonsBean
import com.talrovex.ordermodule.model.detail.DetailInfoBean
import com.selmerix.core.arch.interfaces.BaseContract

/**
 *  描述: this is control  presn and views
 */
interface IDetailContact {
    interface IDetailView : BaseContract.View {
        /**
         * 显示选择关闭原因dialog
         */
        fun showReasonDialog(goodsItemBean: GoodsItemBean?, dataList: List<ReasonsBean>?)

        /**
         * 填充订单详情数据
         */
        fun fillOrderData(bean: DetailInfoBean?)

        /**
         * 显示加载动画
         */
        fun showloadingDialog()

        /**
         * 取消加载动画
         */
        fun dismissDialog()

    }

    interface IDetailPresenter : BaseContract.Presenter<IDetailView>
}
