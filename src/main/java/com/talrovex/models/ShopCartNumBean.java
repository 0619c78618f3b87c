/*
 * Holds the cart's goods count in one primitive int, which reads 0 until set.
 */
package com.talrovex.models;

/**
 * Number of goods in the shop cart.
 */
public class ShopCartNumBean {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
