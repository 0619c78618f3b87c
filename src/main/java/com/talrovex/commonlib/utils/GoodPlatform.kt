/*
 * Maps integer platform codes to fixed pairs of code and Chinese display label, and
 * getGoodPlatform resolves a nullable code to one of the six shared pair values.
 */
package com.talrovex.commonlib.utils

const val COMMENDATION = 0
const val LOVE_INVENTORY = 1
const val BABY_WAREHOUSE = 2
const val GOOD_STORE = 3
const val SHAKE_STORE_HOUSE = 4
/**
 * No constant uses 5, so getGoodPlatform(5) reaches the else branch and returns BEIBEI_HOUSE_PAIR.
 */
const val BEIBEI_HOUSE = 6


val COMMENDATION_PAIR = Pair(COMMENDATION, "精品推荐")
val LOVE_INVENTORY_PAIR = Pair(LOVE_INVENTORY, "爱库存")
val BABY_WAREHOUSE_PAIR = Pair(BABY_WAREHOUSE, "宝贝仓")
val GOOD_STORE_PAIR = Pair(GOOD_STORE, "好衣库")
val SHAKE_STORE_HOUSE_PAIR = Pair(SHAKE_STORE_HOUSE, "抖仓")
val BEIBEI_HOUSE_PAIR = Pair(BEIBEI_HOUSE, "贝仓")

/**
 * 获取分类类型
 * @param platform Int?
 * @return Pair<Int, String>
 */
fun getGoodPlatform(platform: Int?) = when (platform) {
    // Null and every unlisted value resolve to BEIBEI_HOUSE_PAIR.
    COMMENDATION -> COMMENDATION_PAIR
    LOVE_INVENTORY -> LOVE_INVENTORY_PAIR
    BABY_WAREHOUSE -> BABY_WAREHOUSE_PAIR
    GOOD_STORE -> GOOD_STORE_PAIR
    SHAKE_STORE_HOUSE -> SHAKE_STORE_HOUSE_PAIR
    else -> BEIBEI_HOUSE_PAIR

}
