/*
 * Each method routes with ARouter, except the preview and after-sale actions, which call
 * jumpWeixinProgram. Methods that take a Context navigate with it, and the others call
 * navigation() with no arguments. Extras are passed by key: submitOrder sends orderList and
 * address as strings, openHomeTabActivity sends order_no, and openOrderActivityByTab sends the tab
 * index as tab.
 */
package com.talrovex.commonlib.vip

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.talrovex.commonlib.AppContext
import com.talrovex.commonlib.utils.jumpWeixinProgram

/**
 * An activated VIP shop: every action opens its page. The names follow the callers' buttons:
 * addShopCartGoods opens the shop settings, openOrderDetail opens the route it is given and
 * openHomeTabActivity the detail of the order number it is given.
 */
class VipUserState : VipState {

    override fun addShopCartGoods() {
        ARouter.getInstance().build("/setting/shop/info/path").navigation()
    }

    override fun openGoodsPage(context: Context) {
        ARouter.getInstance().build("/cloud/home/page").navigation(context)
    }

    override fun openShopSetting() {
        ARouter.getInstance().build("/cloud/home/page").navigation()
    }

    override fun openShopPreview() {
        // No Context is passed to this method, so the app context from AppContext is used.
        jumpWeixinProgram(AppContext.getContext())
    }

    override fun submitOrder(orderList: String?, address: String?) {
        ARouter.getInstance().build("/home/order/submit/path")
                .withString("orderList", orderList)
                .withString("address", address)
                .navigation()
    }

    override fun openOrderDetail(orderNo: String?) {
        // The whole route path comes from the caller and is handed to ARouter as it is.
        ARouter.getInstance().build(orderNo).navigation()
    }

    override fun openAfterSalePage(context: Context) {
        jumpWeixinProgram(context)
    }

    override fun openHomeTabActivity(context: Context, path: String?) {
        ARouter.getInstance().build("/order/detail/path").withString("order_no", path).navigation(context)
    }

    override fun openOrderActivityByTab(context: Context, tabPos: Int) {
        ARouter.getInstance().build("/order/home/page/path").withInt("tab", tabPos).navigation(context)
    }
}
