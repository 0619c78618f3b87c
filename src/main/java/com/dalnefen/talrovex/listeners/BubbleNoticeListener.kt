/*
 * Callback that hands a single integer notice value to its implementer.
 */
package com.dalnefen.talrovex.listeners

interface BubbleNoticeListener {

    fun noticeMsg(msg: Int)
}
