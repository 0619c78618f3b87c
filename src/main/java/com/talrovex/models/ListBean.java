/*
 * Describes one live row: its name, goods total, logo, time window, shelf state and the
 * CommodityBean thumbnails. isBeanOn turns the is_shelves flag into the boolean that decides
 * whether the row can be chosen; every other member just stores a value.
 */
package com.talrovex.models;

import java.util.List;


/**
 * A live (brand sale) of the cloud catalogue. Times are in seconds.
 */
public class ListBean {
    /**
     * id is a String here while CloudDetailBean.live_id is an Integer, so matching the two needs a
     * conversion.
     */
    private String id;
    private String name;
    private Integer total;
    private String logo;
    private Long start_time;
    private Long end_time;
    /**
     * Primitive, so an unset value is 0 and isBeanOn reads false; any value other than 1, such as
     * 2, also reads false.
     */
    private int is_shelves;
    private List<CommodityBean> commodity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Long getStart_time() {
        return start_time;
    }

    public void setStart_time(Long start_time) {
        this.start_time = start_time;
    }

    public Long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Long end_time) {
        this.end_time = end_time;
    }

    public int getIs_shelves() {
        return is_shelves;
    }

    public void setIs_shelves(int is_shelves) {
        this.is_shelves = is_shelves;
    }

    public List<CommodityBean> getCommodity() {
        return commodity;
    }

    public void setCommodity(List<CommodityBean> commodity) {
        this.commodity = commodity;
    }

    /**
     * True once the live is on the shop's shelf (is_shelves 1); such rows can't be chosen again.
     */
    public boolean isBeanOn() {
        return is_shelves == 1;
    }

}
