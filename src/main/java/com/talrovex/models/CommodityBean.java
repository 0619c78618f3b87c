/*
 * Plain bean of one goods' display data, including a single image string and the live and brand it
 * belongs to, with getters and setters only and no value checked or derived. Unlike
 * CloudDetailBean it carries no SKUs and no image list, so it cannot answer stock or sold-out
 * questions.
 */
package com.talrovex.models;

/**
 * One goods of a live (brand sale), as shown in a row's thumbnails. Prices are in cents.
 */
public class CommodityBean {
    /**
     * Every field is boxed or a String, so any may be null when unset; unboxing id or a price
     * without a check throws.
     */
    private Integer id;
    private String name;
    private String style;
    private String spec;
    private String item_no;
    private String image;
    /**
     * Both prices are whole cents, so a value of 1999 displays as 19.99.
     */
    private Integer sale_price;
    private Integer tag_price;
    private Integer live_id;
    private String brand_name;
    private String brand_logo;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getItem_no() {
        return item_no;
    }

    public void setItem_no(String item_no) {
        this.item_no = item_no;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Integer getSale_price() {
        return sale_price;
    }

    public void setSale_price(Integer sale_price) {
        this.sale_price = sale_price;
    }

    public Integer getTag_price() {
        return tag_price;
    }

    public void setTag_price(Integer tag_price) {
        this.tag_price = tag_price;
    }

    public Integer getLive_id() {
        return live_id;
    }

    public void setLive_id(Integer live_id) {
        this.live_id = live_id;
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

}
