/*
 * FindsFragment passes type to ItemFragment.newInstance for each pager page and uses name as that
 * page's tab title.
 */
package com.dalnefen.talrovex.models;

/**
 * One tab of the finds page: the list type (1 announcements, 2 activities) and its name.
 */
public class FindsTabBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
