/*
 * Subject side of the cart observer pattern: observers are registered and removed, and
 * onAddShopNum and onReduce carry a SKU and a count to them.
 */
package com.dalnefen.talrovex.utils.order

import com.dalnefen.talrovex.models.SkuListBean

/**
 * Holds the ShopObservers and passes each cart event on to them.
 */
interface ShopObservable {
    fun registerObserver(shopObserver: ShopObserver)

    fun removeObserver(shopObserver: ShopObserver)

    fun onAddShopNum(bean: SkuListBean?, count: Int)

    fun onReduce(bean: SkuListBean?, count: Int)
}
