package com.talrovex.ordermodule.model;

/**
 * 用于给订单列表刷新数据的事件
 */
public class OrderRefreshDataEvent {
}
