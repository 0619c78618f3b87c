/*
 * Holds the user's current state as one process-wide instance and forwards each shopping and
 * navigation action to that state. Behavior therefore switches through setState without callers
 * changing. It also keeps a list of listeners that notifyVipState calls in registration order.
 * isVip is true only while the state is a VipUserState.
 */
package com.talrovex.commonlib.vip

import android.content.Context
import java.util.ArrayList

open class VipContext private constructor() : NotifyVipListener, VipState {

    /**
     * Starts as NormalState, so forwarded calls work before any setState.
     */
    private var userState : VipState = NormalState()
    private val vipObservers: MutableList<NotifyVipListener> = ArrayList()

    companion object {
        @JvmStatic
        fun getInstance(): VipContext {
            return SingletonHolder.instance
        }
    }

    /**
     * The holder is initialized on first access to instance, which gives lazy creation with JVM
     * class-init thread safety.
     */
    private object SingletonHolder {
        val instance = VipContext()
    }

    fun setState(aState : VipState) {
        userState = aState
    }

    fun isVip(): Boolean {
        return userState is VipUserState
    }


    override fun addShopCartGoods() {
        userState.addShopCartGoods()
    }

    override fun openGoodsPage(context: Context) {
        userState.openGoodsPage(context)
    }

    override fun openShopSetting() {
        userState.openShopSetting()
    }

    override fun openShopPreview() {
        userState.openShopPreview()
    }

    override fun submitOrder(orderList: String?, address: String?) {
        userState.submitOrder(orderList, address)
    }

    override fun openOrderDetail(orderNo: String?) {
        userState.openOrderDetail(orderNo)
    }

    override fun openAfterSalePage(context: Context) {
        userState.openAfterSalePage(context)
    }

    override fun openHomeTabActivity(context: Context, path: String?) {
        userState.openHomeTabActivity(context, path)
    }

    override fun openOrderActivityByTab(context: Context, tabPos: Int) {
        userState.openOrderActivityByTab(context, tabPos)
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice; removeObserver drops one
     * entry per call.
     */
    fun registerObserver(shopObserver: NotifyVipListener) {
        vipObservers.add(shopObserver)
    }

    fun removeObserver(shopObserver: NotifyVipListener) {
        vipObservers.remove(shopObserver)
    }

    /**
     * This leaves the state unchanged, so setState must come first for listeners that query isVip
     * to see the change.
     */
    override fun notifyVipState() {
        vipObservers.forEach{
            it.notifyVipState()
        }
    }
}
