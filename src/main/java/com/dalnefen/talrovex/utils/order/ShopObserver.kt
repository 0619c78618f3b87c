/*
 * Receives the same SKU-and-count events that ShopObservable passes on, plus notifyData, which
 * takes no arguments and has no matching method on ShopObservable.
 */
package com.dalnefen.talrovex.utils.order

import com.dalnefen.talrovex.models.SkuListBean

/**
 * Told by ShopCardSubject when a cart line is selected (or its amount grows), deselected (or its
 * amount shrinks), or the cart changed on the server.
 */
interface ShopObserver {
    fun onAddShopNum(bean: SkuListBean?, count: Int)

    fun onReduce(bean: SkuListBean?, count: Int)

    fun notifyData()
}
