package com.talrovex.countdown

import com.talrovex.commonlib.utils.GoodPlatform

/**
 * A null platform is passed to GoodPlatform unchanged.
 */
fun getPlatform(platform: Int?): Pair<Int, String> = GoodPlatform.getGoodPlatform(platform)

const val FROM_CLOUD_LIST = "cloud"
const val FROM_MINE = "mine"
