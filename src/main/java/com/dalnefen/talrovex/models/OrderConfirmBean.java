/*
 * Carries two strings, wechat_no and order_no, through plain accessors; both are null until set.
 */
package com.dalnefen.talrovex.models;

public class OrderConfirmBean {
    private String wechat_no;
    private String order_no;

    public String getWechat_no() {
        return wechat_no;
    }

    public void setWechat_no(String wechat_no) {
        this.wechat_no = wechat_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
