/*
 * Holds an order's detail fields and its goods list, and sorts the order into one of three kinds
 * by host_side. A value of "1" or "2" selects isMineOrder or isBuyerOrder, and "0", null or ""
 * selects isOriginalOrder. Every other field is passed through its getter and setter unchanged.
 */
package com.talrovex.ordermodule.model.detail;

import android.text.TextUtils;

import com.talrovex.ordermodule.model.GoodsItemBean;

import java.util.List;

public class DetailInfoBean {
    private String commodity_num;

    public String getCommodity_num() {
        return commodity_num;
    }

    public void setCommodity_num(String commodity_num) {
        this.commodity_num = commodity_num;
    }

    /**
     * The constant is placed first in the equals call, so a null host_side returns false instead
     * of throwing.
     */
    public boolean isMineOrder() {
        return "1".equals(host_side);
    }

    public boolean isBuyerOrder() {
        return "2".equals(host_side);
    }

    /**
     * An unset host_side counts the same as "0", so a fresh bean reports an original order. Any
     * other value, such as "3", makes all three checks false.
     */
    public boolean isOriginalOrder() {
        return "0".equals(host_side) || TextUtils.isEmpty(host_side);
    }

    private String order_no ;
    private String created_at ;
    private String status ;
    private String status_str ;
    private double paid_amount ;
    private double cost_price ;
    private String host_side ;

    /**
     * Stays null until setItems is called, and the setter keeps the caller's list reference, so
     * callers looping over getItems must handle null.
     */
    private List<GoodsItemBean> items;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public double getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(double paid_amount) {
        this.paid_amount = paid_amount;
    }

    public double getCost_price() {
        return cost_price;
    }

    public void setCost_price(double cost_price) {
        this.cost_price = cost_price;
    }

    public String getHost_side() {
        return host_side;
    }

    public void setHost_side(String host_side) {
        this.host_side = host_side;
    }

    public List<GoodsItemBean> getItems() {
        return items;
    }

    public void setItems(List<GoodsItemBean> items) {
        this.items = items;
    }
}
