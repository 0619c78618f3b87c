/*
 * Pairs the detail screen with its presenter. The presenter calls the view to show the live's
 * head, hand over pages of goods and report totals, failures and whether more pages remain. It
 * also uses the view to drive the progress dialog and cart badge and to confirm recommend or cart
 * actions.
 */
package com.talrovex.cloudgoods.ui.detail

import com.talrovex.models.CloudDetailBean
import com.talrovex.models.ListBean
import com.selmerix.core.arch.interfaces.BaseContract

/**
 * Contract for the goods detail: the live's head, its goods page by page, recommend and cart.
 */
interface IDetailContact {

    interface IDetailView : BaseContract.View {

        fun showHead(bean: ListBean?)

        fun showPageLoading()

        fun showList(list: List<CloudDetailBean>?, isRefresh: Boolean)

        fun setTotal(total: Int?)

        fun setHasMore(hasMore: Boolean)

        fun setFailed(isFailed: Boolean)

        fun scrollTo(pos: Int)

        fun setShopCartCount(count: Int)

        fun showProgress()

        fun hideProgress()

        fun onRecommendChanged(bean: CloudDetailBean?, pos: Int)

        fun onAddCartSuccess()
    }

    interface IDetailPresenter : BaseContract.Presenter<IDetailView>
}
