/*
 * Callback VipContext calls on every registered observer from notifyVipState.
 */
package com.talrovex.commonlib.vip

interface NotifyVipListener {
    fun notifyVipState()
}
