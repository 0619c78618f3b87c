/*
 * Holds one live on the shop's own shelf with its time window and CommodityBean list, plus the
 * tempPicUrl that the app sets itself. isValid decides from the commodity list whether the row has
 * goods to show; all other members only store values.
 */
package com.talrovex.models;

import java.util.List;


/**
 * A live on the shop's own shelf; platform 0 is the row of recommended goods. tempPicUrl is set by the app for sharing.
 */
public class MineLiveBean {
    private int id;
    /**
     * Boxed, so testing platform against 0 needs a null check or equals; unboxing null throws.
     */
    private Integer platform;
    private String name;
    private Integer total;
    private String logo;
    private Long start_time;
    /**
     * end_time is a primitive long while start_time is a boxed Long, so an unset end reads 0 but
     * an unset start reads null.
     */
    private long end_time;
    private List<CommodityBean> commodity;
    private String tempPicUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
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

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public List<CommodityBean> getCommodity() {
        return commodity;
    }

    public void setCommodity(List<CommodityBean> commodity) {
        this.commodity = commodity;
    }

    public String getTempPicUrl() {
        return tempPicUrl;
    }

    public void setTempPicUrl(String tempPicUrl) {
        this.tempPicUrl = tempPicUrl;
    }

    /**
     * The recommend row is shown only when it holds goods.
     */
    public boolean isValid() {
        // Null and empty lists both give false; a single commodity is enough for true.
        return commodity != null && !commodity.isEmpty();
    }

}
