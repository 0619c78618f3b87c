/*
 * Holds one ordered item: identifiers, product name and picture, status, SKU count, amounts,
 * express details, closing reason, an after-sale marker, supply platform, brand and cost. Every
 * accessor reads or writes its field directly with no checks, so strings stay null and numbers
 * stay 0 until set. The only derived value is isAfterSaleStatus, which turns the string
 * is_in_after into a boolean.
 */
package com.talrovex.ordermodule.model;

public class GoodsItemBean {

    /**
     * order_item_no and commodity_item_no are separate fields, and nothing here links one to the
     * other.
     */
    private String order_item_no;
    private String commodity_name;
    private String commodity_pic;
    private String status_str;
    /**
     * status and status_str are set independently, and nothing in this class keeps the two
     * consistent.
     */
    private String status;
    /**
     * Kept as a String rather than a number, so callers must parse it before any arithmetic and
     * handle null.
     */
    private String sku_num;
    /**
     * Amounts are double, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double paid_amount;
    private double sku_amount;
    private String sku_rule_name;
    /**
     * express_company, express_company_code and express_no are independent strings, and any of
     * them may be null.
     */
    private String express_company;
    private String express_company_code;
    private String express_no;
    private String closed_reason;
    /**
     * A string flag read by isAfterSaleStatus, where only the exact value "1" counts as true.
     */
    private String is_in_after;

    /**
     * The int code and supply_platform_str are set separately, and an unset int reads as 0.
     */
    private int supply_platform;//供货平台
    private String supply_platform_str;
    private String brand_name;
    private String brand_logo;
    /**
     * Another double amount, stored as given with no rounding.
     */
    private double cost_price;
    /**
     * An int, so an absent value reads as 0 rather than null.
     */
    private int live_id;
    private String commodity_item_no;


    public String getCommodity_item_no() {
        return commodity_item_no;
    }

    public void setCommodity_item_no(String commodity_item_no) {
        this.commodity_item_no = commodity_item_no;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public double getCost_price() {
        return cost_price;
    }

    public void setCost_price(double cost_price) {
        this.cost_price = cost_price;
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

    public String getSupply_platform_str() {
        return supply_platform_str;
    }

    public void setSupply_platform_str(String supply_platform_str) {
        this.supply_platform_str = supply_platform_str;
    }

    public int getSupply_platform() {
        return supply_platform;
    }

    public void setSupply_platform(int supply_platform) {
        this.supply_platform = supply_platform;
    }

    public String getIs_in_after() {
        return is_in_after;
    }

    /**
     * Calls "1".equals(...), so a null is_in_after gives false without throwing. Values such as
     * "0" or " 1" also give false.
     */
    public boolean isAfterSaleStatus() {
        return "1".equals(is_in_after);
    }

    public void setIs_in_after(String is_in_after) {
        this.is_in_after = is_in_after;
    }

    public String getClosed_reason() {
        return closed_reason;
    }

    public void setClosed_reason(String closed_reason) {
        this.closed_reason = closed_reason;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getExpress_company_code() {
        return express_company_code;
    }

    public void setExpress_company_code(String express_company_code) {
        this.express_company_code = express_company_code;
    }

    public String getExpress_company() {
        return express_company;
    }

    public void setExpress_company(String express_company) {
        this.express_company = express_company;
    }

    public String getOrder_item_no() {
        return order_item_no;
    }

    public void setOrder_item_no(String order_item_no) {
        this.order_item_no = order_item_no;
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

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSku_num() {
        return sku_num;
    }

    public void setSku_num(String sku_num) {
        this.sku_num = sku_num;
    }

    public double getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(double paid_amount) {
        this.paid_amount = paid_amount;
    }

    public double getSku_amount() {
        return sku_amount;
    }

    public void setSku_amount(double sku_amount) {
        this.sku_amount = sku_amount;
    }

    public String getSku_rule_name() {
        return sku_rule_name;
    }

    public void setSku_rule_name(String sku_rule_name) {
        this.sku_rule_name = sku_rule_name;
    }
}
