/*
 * Plain bean of a brand's name, icon and platform number, read and written only through its
 * accessors, with nothing checked or derived.
 */
package com.talrovex.models;

/**
 * A brand platform of the cloud catalogue; platform is the key the lists are fetched by.
 */
public class BrandBean {
    private String name;
    /**
     * Primitive int, so a bean whose platform was never set holds 0, not null.
     */
    private int platform;
    private String icon;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

}
