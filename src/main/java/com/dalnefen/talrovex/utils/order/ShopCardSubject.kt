/*
 * Keeps one app-wide hub for shopping-cart count changes that acts both as the observable that
 * screens register with and as an observer that can be handed to producers of changes. Each
 * incoming add, reduce or refresh callback is forwarded unchanged to every registered observer, in
 * registration order.
 */
package com.dalnefen.talrovex.utils.order

import com.dalnefen.talrovex.models.SkuListBean

class ShopCardSubject private constructor() : ShopObservable, ShopObserver {
    companion object {
        @JvmStatic
        fun get(): ShopCardSubject = SingleHolder.INSTANCE
        @JvmStatic
        fun getObservable(): ShopObservable = get()
        @JvmStatic
        fun getObserver(): ShopObserver = get()
    }

    /**
     * Registration does not check for duplicates, so an observer added twice is called twice per
     * event, and one removeObserver call drops only the first copy.
     */
    private val shopObservers: ArrayList<ShopObserver> = ArrayList()

    override fun registerObserver(shopObserver: ShopObserver) {
        shopObservers.add(shopObserver)
    }

    override fun removeObserver(shopObserver: ShopObserver) {
        shopObservers.remove(shopObserver)
    }

    override fun onAddShopNum(bean: SkuListBean?, count: Int) {
        shopObservers.forEach { it.onAddShopNum(bean, count) }
    }

    override fun onReduce(bean: SkuListBean?, count: Int) {
        shopObservers.forEach { it.onReduce(bean, count) }
    }

    override fun notifyData() {
        shopObservers.forEach { it.notifyData() }
    }

    /**
     * The instance is created on first access of this holder, which JVM class initialization makes
     * lazy and thread-safe.
     */
    private object SingleHolder {
        internal val INSTANCE = ShopCardSubject()
    }
}
