/*
 * Represents one brand group in a cart: brand name and logo, a list of SKU entries, an int
 * live-ended flag read as a boolean, and a selection flag kept only in this object. getSku_list
 * never returns null, and clone gives a shallow copy.
 */
package com.dalnefen.talrovex.models;

import java.util.ArrayList;
import java.util.List;

public class ShopCartBean implements Cloneable {
    private List<SkuListBean> sku_list;
    private String brand_name;
    private String brand_logo;
    /**
     * Only the value 1 reads as ended in isLiveEnd; 0 or any other code reads as not ended.
     */
    private int is_live_ended;
    private boolean isSelected;

    public boolean isLiveEnd() {
        return is_live_ended == 1;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public int getIs_live_ended() {
        return is_live_ended;
    }

    public void setIs_live_ended(int is_live_ended) {
        this.is_live_ended = is_live_ended;
    }

    public List<SkuListBean> getSku_list() {
        // With no list set, a new empty list is returned on each call, so items added to it are
        // dropped; use setSku_list to store a list.
        return sku_list == null ? new ArrayList<SkuListBean>() : sku_list;
    }

    public void setSku_list(List<SkuListBean> sku_list) {
        this.sku_list = sku_list;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so the copy shares the same sku_list instance and
        // its SkuListBean objects with the original. Because the class implements Cloneable,
        // super.clone does not throw here, and the catch only prints.
        ShopCartBean shopCartBean = null;
        try {
            shopCartBean = (ShopCartBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return shopCartBean;
    }
}
