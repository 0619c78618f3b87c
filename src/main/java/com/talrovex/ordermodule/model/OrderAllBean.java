/*
 * One page of the order list: its paging state and its orders, each left null unless filled.
 */
package com.talrovex.ordermodule.model;

import java.util.List;

public class OrderAllBean {

    private PageBean page;
    private List<OrderItemBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<OrderItemBean> getList() {
        return list;
    }
}
