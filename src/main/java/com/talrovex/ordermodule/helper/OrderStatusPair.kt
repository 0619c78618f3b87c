/*
 * The status codes skip 2, so from the third tab on a tab's position is one less than its status;
 * for example, position 2 sends status 3.
 */
package com.talrovex.ordermodule.helper

/**
 * The order tabs: first is the status sent as "status" to the order list, second the tab title.
 */
val ORDER_ALL_PAIR = Pair(0, "全部")
val ORDER_UN_PAY_PAIR = Pair(1, "待付款")
val ORDER_WAITING_SEND_PAIR = Pair(3, "待发货")
val ORDER_WAITING_RECEIVING_PAIR = Pair(4, "待收货")
val ORDER_COMPLETE_DONE_PAIR = Pair(5, "已完成")
