/*
 * Plain data holder for the shop record. The fields keep underscored names and each accessor
 * follows its field's name. Most fields have a getter and a setter, but shop_id can only be read,
 * and wechat_pay is written through its setter but read only through isWePayOpen().
 */
package com.talrovex.commonlib.bean;

/**
 * The signed-in owner's shop. Prices are in fen; raise_price is added to every goods price the
 * shop shows. wechat_pay is 1 when WeChat quick pay is on.
 */
public class StoreInfoBean {
    private int shop_id;
    private String name;
    private String desc;
    private String logo;
    private String wechat_no;
    private String wechat_qr_code;
    /**
     * Boxed, so it stays null when the record carries no raise, and callers that unbox it must
     * allow for that.
     */
    private Integer raise_price;
    private int wechat_pay;

    public int getShop_id() {
        return shop_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getWechat_no() {
        return wechat_no;
    }

    public void setWechat_no(String wechat_no) {
        this.wechat_no = wechat_no;
    }

    public String getWechat_qr_code() {
        return wechat_qr_code;
    }

    public void setWechat_qr_code(String wechat_qr_code) {
        this.wechat_qr_code = wechat_qr_code;
    }

    public Integer getRaise_price() {
        return raise_price;
    }

    public void setRaise_price(Integer raise_price) {
        this.raise_price = raise_price;
    }

    public void setWechat_pay(int wechat_pay) {
        this.wechat_pay = wechat_pay;
    }

    /**
     * Any value other than 1, including the default 0, counts as off.
     */
    public boolean isWePayOpen() {
        return wechat_pay == 1;
    }
}
