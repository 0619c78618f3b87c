/*
 * Both values are boxed, so either may be null, and comparing current_page with total_page through
 * unboxing throws when one is missing.
 */
package com.talrovex.ordermodule.model;

/**
 * Paging state of a list response: the page returned and the number of pages.
 */
public class PageBean {

    private Integer current_page;
    private Integer total_page;

    public Integer getCurrent_page() {
        return current_page;
    }

    public Integer getTotal_page() {
        return total_page;
    }
}
