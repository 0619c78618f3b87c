/*
 * Holds one backend address record, with getters and setters named after its snake_case fields. id
 * can only be read, and isDefault turns the nullable is_default into a flag.
 */
package com.talrovex.commonlib.bean;

/**
 * One entry of the user's address book, as the backend sends it. is_default is 1 for the
 * default address.
 */
public class AddressBean {
    /**
     * Has no setter; getId is its only accessor.
     */
    private int id;
    private String recipient_name;
    private String recipent_phone_str;
    private String prov;
    private String city;
    private String area;
    private String street;
    private String addr;
    /**
     * Boxed, so an absent value stays null rather than 0.
     */
    private Integer is_default;

    public int getId() {
        return id;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public String getRecipent_phone_str() {
        return recipent_phone_str;
    }

    public void setRecipent_phone_str(String recipent_phone_str) {
        this.recipent_phone_str = recipent_phone_str;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public void setIs_default(Integer is_default) {
        this.is_default = is_default;
    }

    /**
     * The null check runs before the unboxing compare. Null gives false instead of a
     * NullPointerException, 1 gives true, and 0 or 2 give false.
     */
    public boolean isDefault() {
        return is_default != null && is_default == 1;
    }
}
