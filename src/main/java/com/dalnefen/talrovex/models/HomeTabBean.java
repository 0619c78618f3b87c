/*
 * Describes one home tab by a display name, an int value and a path, all set by the constructor
 * and replaceable later through setters.
 */
package com.dalnefen.talrovex.models;

public class HomeTabBean {

    private String tabName;
    private int tabRes;
    private String path;

    /**
     * No no-argument constructor exists, so every instance must be given all three values up
     * front.
     */
    public HomeTabBean(String tabName, int tabRes,String path) {
        this.tabName = tabName;
        this.tabRes = tabRes;
        this.path=path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public int getTabRes() {
        return tabRes;
    }

    public void setTabRes(int tabRes) {
        this.tabRes = tabRes;
    }
}
