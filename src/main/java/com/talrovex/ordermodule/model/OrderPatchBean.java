/*
 * Carries an order number and a wechat_no value as two independent String fields, both null until
 * set.
 */
package com.talrovex.ordermodule.model;

public class OrderPatchBean {

    private String order_no;
    private String wechat_no;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getWechat_no() {
        return wechat_no;
    }

    public void setWechat_no(String wechat_no) {
        this.wechat_no = wechat_no;
    }
}
