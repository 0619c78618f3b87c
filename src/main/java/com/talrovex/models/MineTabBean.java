/*
 * Stores three tab counts for on shelves, off shelves and recommended; all are primitive ints, so
 * an unset count reads 0, never null.
 */
package com.talrovex.models;

/**
 * Counts of the shop's own goods per tab.
 */
public class MineTabBean {
    private int on_shelves;
    private int off_shelves;
    private int recommend;

    public int getOn_shelves() {
        return on_shelves;
    }

    public void setOn_shelves(int on_shelves) {
        this.on_shelves = on_shelves;
    }

    public int getOff_shelves() {
        return off_shelves;
    }

    public void setOff_shelves(int off_shelves) {
        this.off_shelves = off_shelves;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

}
