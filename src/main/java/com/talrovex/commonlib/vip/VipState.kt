/*
 * Implemented by NormalState and VipUserState. A non-VIP state replaces every action with the VIP
 * page, while the VIP state carries the action out.
 */
package com.talrovex.commonlib.vip

import android.content.Context

/**
 * The actions only a VIP shop may take. VipContext hands each one to its current state.
 */
interface VipState {
    fun addShopCartGoods()
    fun openGoodsPage(context: Context)
    fun openShopSetting()
    fun openShopPreview()
    fun submitOrder(orderList: String?, address: String?)
    fun openOrderDetail(orderNo: String?)
    fun openAfterSalePage(context: Context)
    fun openHomeTabActivity(context: Context, path: String?)
    fun openOrderActivityByTab(context: Context, tabPos: Int)
}
