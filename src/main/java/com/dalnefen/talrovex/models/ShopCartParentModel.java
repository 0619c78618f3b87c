/*
 * Extends the ListData list wrapper with ShopCartBean items and adds an int is_overflow value with
 * a getter and setter.
 */
package com.dalnefen.talrovex.models;

import com.selmerix.http.bean.ListData;

public class ShopCartParentModel extends ListData<ShopCartBean> {
    private int is_overflow;

    public int getIs_overflow() {
        return is_overflow;
    }

    public void setIs_overflow(int is_overflow) {
        this.is_overflow = is_overflow;
    }
}
