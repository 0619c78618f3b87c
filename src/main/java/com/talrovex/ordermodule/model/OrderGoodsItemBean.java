/*
 * Groups an order's items under one brand: the brand name and logo, the list of GoodsItemBean, a
 * package count and two express display fields. Accessors read and write their fields directly.
 */
package com.talrovex.ordermodule.model;

import java.util.List;

public class OrderGoodsItemBean {

    /*有多少个包裹*/
    private int expressCount;

    private String brand_name;
    /**
     * Defaults to false. The setter is named setShowExpress, but it writes this same field.
     */
    private boolean isShowExpress;
    private String expressInfo;

    public int getExpressCount() {
        return expressCount;
    }

    public void setExpressCount(int expressCount) {
        this.expressCount = expressCount;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public boolean isShowExpress() {
        return isShowExpress;
    }

    public void setShowExpress(boolean showExpress) {
        isShowExpress = showExpress;
    }

    public String getExpressInfo() {
        return expressInfo;
    }

    public void setExpressInfo(String expressInfo) {
        this.expressInfo = expressInfo;
    }

    private String  brand_logo;
    /**
     * order_items may be null until set. The setter stores the given list itself, so changes made
     * through either reference are shared.
     */
    private List<GoodsItemBean> order_items;

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    /**
     * getBran_name and setBran_name use the same brand_name field as getBrand_name and
     * setBrand_name, so a value set through either pair is read by both.
     */
    public String getBran_name() {
        return brand_name;
    }

    public void setBran_name(String bran_name) {
        this.brand_name = bran_name;
    }

    public List<GoodsItemBean> getOrder_items() {
        return order_items;
    }

    public void setOrder_items(List<GoodsItemBean> order_items) {
        this.order_items = order_items;
    }
}
