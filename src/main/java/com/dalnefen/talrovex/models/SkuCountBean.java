/*
 * Holds one int count, sku_num, which is 0 until set.
 */
package com.dalnefen.talrovex.models;

public class SkuCountBean {
    private int sku_num;

    public int getSku_num() {
        return sku_num;
    }

    public void setSku_num(int sku_num) {
        this.sku_num = sku_num;
    }
}
