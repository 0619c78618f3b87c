/*
 * Implements every VipState action the same way: it ignores the arguments and routes to the VIP
 * opening page, adding the renewal flag. The default 0 applies when the class is constructed
 * plainly, and subclasses pass their own value.
 */
package com.talrovex.commonlib.vip

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * A shop that is not VIP: every action opens the VIP page instead, with renewal 0 (first
 * opening); ExpiredVipState passes 1.
 */
open class NormalState(private val renewal: Int = 0) : VipState {

    /**
     * The renewal value travels as an int extra under the key renewal.
     */
    private fun openVipPage() {
        ARouter.getInstance().build("/vip/open/path").withInt("renewal", renewal).navigation()
    }

    override fun addShopCartGoods() = openVipPage()

    override fun openGoodsPage(context: Context) = openVipPage()

    override fun openShopSetting() = openVipPage()

    override fun openShopPreview() = openVipPage()

    override fun submitOrder(orderList: String?, address: String?) = openVipPage()

    override fun openOrderDetail(orderNo: String?) = openVipPage()

    override fun openAfterSalePage(context: Context) = openVipPage()

    override fun openHomeTabActivity(context: Context, path: String?) = openVipPage()

    override fun openOrderActivityByTab(context: Context, tabPos: Int) = openVipPage()
}
