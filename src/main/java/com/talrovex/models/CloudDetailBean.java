/*
 * Holds one goods with snake_case fields that its getters mirror, plus a nested SkuBean per SKU
 * carrying stock and prices. Two methods derive state: isRecommend reads the is_rcommend flag and
 * isSaleOut scans the stock of the SKU list. chooseItemBean sits beside the other fields and is
 * only read and written through its accessors.
 */
package com.talrovex.models;

import java.util.List;


/**
 * A goods of a live with its SKUs. chooseItemBean is the SKU picked on screen, not sent by the server.
 */
public class CloudDetailBean {
    /**
     * Primitive id, so a goods never given an id reads 0 here, unlike the boxed fields below,
     * which read null.
     */
    private int id;
    private String name;
    private String brand_name;
    private String brand_logo;
    private String spec;
    private String style;
    private String item_no;
    /**
     * Prices and fee are boxed, so any of them may be null; unboxing one without a check throws
     * NullPointerException.
     */
    private Integer tag_price;
    private Integer cost_price;
    private Integer sale_price;
    private Integer agent_fee;
    private List<String> image;
    private Integer platform;
    private Integer live_id;
    /**
     * Boxed Long times may be null; no method here compares or checks them.
     */
    private Long start_time;
    private Long end_time;
    /**
     * Primitive, so a value never set holds 0.
     */
    private int is_rcommend;
    private List<SkuBean> sku;
    /**
     * setSku leaves this field as it is, so after a new list is set it may hold a SKU that is not
     * in that list.
     */
    private SkuBean chooseItemBean;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public Integer getTag_price() {
        return tag_price;
    }

    public void setTag_price(Integer tag_price) {
        this.tag_price = tag_price;
    }

    public Integer getCost_price() {
        return cost_price;
    }

    public void setCost_price(Integer cost_price) {
        this.cost_price = cost_price;
    }

    public Integer getSale_price() {
        return sale_price;
    }

    public void setSale_price(Integer sale_price) {
        this.sale_price = sale_price;
    }

    public Integer getAgent_fee() {
        return agent_fee;
    }

    public void setAgent_fee(Integer agent_fee) {
        this.agent_fee = agent_fee;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getLive_id() {
        return live_id;
    }

    public void setLive_id(Integer live_id) {
        this.live_id = live_id;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public int getIs_rcommend() {
        return is_rcommend;
    }

    public void setIs_rcommend(int is_rcommend) {
        this.is_rcommend = is_rcommend;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public SkuBean getChooseItemBean() {
        return chooseItemBean;
    }

    public void setChooseItemBean(SkuBean chooseItemBean) {
        this.chooseItemBean = chooseItemBean;
    }

    /**
     * Only the exact value 1 gives true; 0, 2 or -1 all give false.
     */
    public boolean isRecommend() {
        return is_rcommend == 1;
    }

    /**
     * Sold out when every SKU is out of stock; goods without SKUs are not.
     */
    public boolean isSaleOut() {
        // Checking for null before isEmpty keeps the loop below from throwing on a missing list.
        if (sku == null || sku.isEmpty()) {
            return false;
        }
        for (SkuBean bean : sku) {
            // A null stock_num counts as no stock, as do 0 and negatives; the first SKU with stock
            // above 0 ends the scan. E.g. stocks [0, null, 3] return false at the third SKU, while
            // [0, null] fall through to true.
            if (bean.getStock_num() != null && bean.getStock_num() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * One SKU of the goods; every field is boxed and may be null, and its prices are held apart
     * from the goods-level ones.
     */
    public static class SkuBean {
        private Integer id;
        /**
         * isSaleOut reads this count; see there for how null and non-positive values are treated.
         */
        private Integer stock_num;
        private String sku_rule_name;
        private Integer cost_price;
        private Integer sale_price;
        private Integer agent_fee;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getStock_num() {
            return stock_num;
        }

        public void setStock_num(Integer stock_num) {
            this.stock_num = stock_num;
        }

        public String getSku_rule_name() {
            return sku_rule_name;
        }

        public void setSku_rule_name(String sku_rule_name) {
            this.sku_rule_name = sku_rule_name;
        }

        public Integer getCost_price() {
            return cost_price;
        }

        public void setCost_price(Integer cost_price) {
            this.cost_price = cost_price;
        }

        public Integer getSale_price() {
            return sale_price;
        }

        public void setSale_price(Integer sale_price) {
            this.sale_price = sale_price;
        }

        public Integer getAgent_fee() {
            return agent_fee;
        }

        public void setAgent_fee(Integer agent_fee) {
            this.agent_fee = agent_fee;
        }

    }

}
