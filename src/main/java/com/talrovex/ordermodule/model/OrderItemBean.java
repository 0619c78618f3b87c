/*
 * Besides amounts, status and brand-grouped goods, host_side decides ownership through the two
 * checks: "1" is the user's own order and "2" a buyer order. Any other value makes both checks
 * false.
 */
package com.talrovex.ordermodule.model;

import java.util.List;

/**
 * One order in the order lists and search results; items holds its goods grouped by brand.
 */
public class OrderItemBean {

    private String order_no;
    private int status;
    private String status_str;
    private String recipient_nick_name;
    private String commodity_num;
    private double cost_price;
    private double paid_amount;
    private String host_side;
    private List<OrderGoodsItemBean> items;

    /**
     * The literal is on the left of equals, so a null host_side returns false instead of throwing.
     */
    public boolean isMineOrder() {
        return "1".equals(host_side);
    }

    public boolean isBuyerOrder() {
        return "2".equals(host_side);
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getRecipient_nick_name() {
        return recipient_nick_name;
    }

    public String getCommodity_num() {
        return commodity_num;
    }

    public double getCost_price() {
        return cost_price;
    }

    public double getPaid_amount() {
        return paid_amount;
    }

    public List<OrderGoodsItemBean> getItems() {
        return items;
    }
}
