/*
 * Holds one order line for a home-screen list: order and item numbers, commodity number, name and
 * picture, SKU rule name, paid amount and recipient nickname. Each value sits behind a plain
 * getter and setter.
 */
package com.dalnefen.talrovex.models;

public class HomeOrderListBean {
    /**
     * Accessor names repeat the snake_case field names exactly, so renaming a field means renaming
     * its getter and setter too.
     */
    private String order_no;
    private String order_item_no;
    private String commodity_item_no;
    private String commodity_name;
    private String sku_rule_name;
    /**
     * A double, unlike the int prices in SkuListBean, so this amount can carry a fraction and is
     * subject to floating-point rounding.
     */
    private double paid_amount;
    private String recipient_nick_name;
    private String commodity_pic;

    /**
     * Returns null until the setter runs; the bean sets no defaults for its strings.
     */
    public String getCommodity_pic() {
        return commodity_pic;
    }

    public void setCommodity_pic(String commodity_pic) {
        this.commodity_pic = commodity_pic;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_item_no() {
        return order_item_no;
    }

    public void setOrder_item_no(String order_item_no) {
        this.order_item_no = order_item_no;
    }

    public String getCommodity_item_no() {
        return commodity_item_no;
    }

    public void setCommodity_item_no(String commodity_item_no) {
        this.commodity_item_no = commodity_item_no;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public String getSku_rule_name() {
        return sku_rule_name;
    }

    public void setSku_rule_name(String sku_rule_name) {
        this.sku_rule_name = sku_rule_name;
    }

    public double getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(double paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getRecipient_nick_name() {
        return recipient_nick_name;
    }

    public void setRecipient_nick_name(String recipient_nick_name) {
        this.recipient_nick_name = recipient_nick_name;
    }
}
