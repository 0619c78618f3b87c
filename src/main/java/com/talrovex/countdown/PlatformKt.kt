package com.talrovex.countdown

import com.talrovex.commonlib.utils.getGoodPlatform

/**
 * A null platform is passed to getGoodPlatform unchanged.
 */
fun getPlatform(platform: Int?): Pair<Int, String> = getGoodPlatform(platform)

const val FROM_CLOUD_LIST = "cloud"
const val FROM_MINE = "mine"
