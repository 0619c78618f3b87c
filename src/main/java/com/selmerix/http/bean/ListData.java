/*
 * Gson fills these fields from the page's JSON; a missing list stays null, and missing numbers
 * stay 0.
 */
package com.selmerix.http.bean;

import java.util.List;

/**
 * A page of a list: its rows, the total count and the mark (cursor) to send back for the next
 * page.
 */
public class ListData<T> {
    private List<T> list;
    private int total;
    private int mark;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getMark() {
        return mark;
    }
}
