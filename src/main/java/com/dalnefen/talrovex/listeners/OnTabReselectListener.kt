/*
 * Callback with no arguments, for a tab that is selected again.
 */
package com.dalnefen.talrovex.listeners

/**
 * tab重复选中
 */
interface OnTabReselectListener {

    fun onTabReselect()
}
