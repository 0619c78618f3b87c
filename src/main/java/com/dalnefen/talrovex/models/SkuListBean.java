/*
 * Holds one SKU line in the cart: ids, commodity name and image, rule name, prices, counts,
 * sold-out and validity flags, a remark and a selection flag. isSaleOut and isValid are true only
 * when their int flag is exactly 1. equals and hashCode use the same seven fields, so two entries
 * that differ only in num, amount, the flags, remark or selection compare equal and hash alike.
 */
package com.dalnefen.talrovex.models;

public class SkuListBean {
    private int sku_id;
    private int commodity_id;
    private String commodity_name;
    private String commodity_image;
    private String sku_rule_name;
    private int amount;
    private int num;
    private int is_sold_out;
    private int is_valid;   //1有效
    /**
     * Left out of equals and hashCode, so toggling selection does not move a bean inside a
     * hash-based collection.
     */
    private boolean isSelected;
    /**
     * Both prices are ints and both take part in equality, so a price change makes an otherwise
     * identical entry unequal.
     */
    private int sale_price;
    private int cost_price;
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * True only when is_sold_out is exactly 1.
     */
    public boolean isSaleOut() {
        return is_sold_out == 1;
    }

    public int getSale_price() {
        return sale_price;
    }

    public void setSale_price(int sale_price) {
        this.sale_price = sale_price;
    }

    public int getCost_price() {
        return cost_price;
    }

    public void setCost_price(int cost_price) {
        this.cost_price = cost_price;
    }


    public boolean isValid() {
        return is_valid == 1;
    }

    public int getIs_sold_out() {
        return is_sold_out;
    }

    public void setIs_sold_out(int is_sold_out) {
        this.is_sold_out = is_sold_out;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(int commodity_id) {
        this.commodity_id = commodity_id;
    }

    public String getCommodity_name() {
        return commodity_name;
    }

    public void setCommodity_name(String commodity_name) {
        this.commodity_name = commodity_name;
    }

    public String getCommodity_image() {
        return commodity_image;
    }

    public void setCommodity_image(String commodity_image) {
        this.commodity_image = commodity_image;
    }

    public String getSku_rule_name() {
        return sku_rule_name;
    }

    public void setSku_rule_name(String sku_rule_name) {
        this.sku_rule_name = sku_rule_name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain SkuListBean, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        SkuListBean that = (SkuListBean) o;

        // Primitive ids and prices are compared first; the first mismatch returns false without
        // touching the strings.
        if (sku_id != that.getSku_id()) return false;
        if (commodity_id != that.getCommodity_id()) return false;
        if (cost_price != that.getCost_price()) return false;
        if (sale_price != that.getSale_price()) return false;
        // Null-safe: two null names count as equal, while a null on only one side returns false.
        if (commodity_name != null ? !commodity_name.equals(that.getCommodity_name()) : that.getCommodity_name() != null)
            return false;
        if (sku_rule_name != null ? !sku_rule_name.equals(that.getSku_rule_name()) : that.getSku_rule_name() != null)
            return false;
        // The image field is last, so its comparison alone decides the result once every earlier
        // field matched.
        return commodity_image != null ? commodity_image.equals(that.getCommodity_image()) : that.getCommodity_image() == null;

    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field, over the same fields equals checks.
        // For example, sku_id 2 and commodity_id 5 give 2*31+5 = 67 before cost_price is added.
        // Null strings add 0, and int overflow wraps around, which only changes the hash value.
        int result = sku_id;
        result = 31 * result + commodity_id;
        result = 31 * result + cost_price;
        result = 31 * result + sale_price;
        result = 31 * result + (commodity_name != null ? commodity_name.hashCode() : 0);
        result = 31 * result + (sku_rule_name != null ? sku_rule_name.hashCode() : 0);
        result = 31 * result + (commodity_image != null ? commodity_image.hashCode() : 0);
        return result;
    }
}
