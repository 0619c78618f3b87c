/*
 * Holds one after-sale entry as a plain mutable bean: each field is written by its setter and read
 * back unchanged by its getter, with no validation, defaults or derived values. Unset String
 * fields read as null and unset amounts as 0.0.
 */
package com.talrovex.ordermodule.model.aftersale;

public class AfterSaleItemBean {
    private String after_sale_no;
    private String after_sale_status;
    /**
     * after_sale_status_str is stored separately from after_sale_status, and nothing here keeps
     * the two in step, so setting one leaves the other as it was.
     */
    private String after_sale_status_str;
    private String brand_logo;
    private String brand_name;
    private String commodity_name;
    private String commodity_pic;
    /**
     * Amounts are doubles, so arithmetic on them can carry binary rounding error (0.1 + 0.2 gives
     * 0.30000000000000004); round before showing or comparing them.
     */
    private double paid_amount;
    private double sku_amount;
    /**
     * sku_num is a double rather than an integer, so a quantity of 2 prints as "2.0" if
     * concatenated directly.
     */
    private double sku_num;
    private String sku_rule_name;

    public String getAfter_sale_no() {
        return after_sale_no;
    }

    public void setAfter_sale_no(String after_sale_no) {
        this.after_sale_no = after_sale_no;
    }

    public String getAfter_sale_status() {
        return after_sale_status;
    }

    public void setAfter_sale_status(String after_sale_status) {
        this.after_sale_status = after_sale_status;
    }

    public String getAfter_sale_status_str() {
        return after_sale_status_str;
    }

    public void setAfter_sale_status_str(String after_sale_status_str) {
        this.after_sale_status_str = after_sale_status_str;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public String getCommodity_pic() {
        return commodity_pic;
    }

    public void setCommodity_pic(String commodity_pic) {
        this.commodity_pic = commodity_pic;
    }

    public String getSku_rule_name() {
        return sku_rule_name;
    }

    public void setSku_rule_name(String sku_rule_name) {
        this.sku_rule_name = sku_rule_name;
    }

    public double getSku_amount() {
        return sku_amount;
    }

    public void setSku_amount(double sku_amount) {
        this.sku_amount = sku_amount;
    }

    public double getSku_num() {
        return sku_num;
    }

    public void setSku_num(double sku_num) {
        this.sku_num = sku_num;
    }

    public double getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(double paid_amount) {
        this.paid_amount = paid_amount;
    }
}
