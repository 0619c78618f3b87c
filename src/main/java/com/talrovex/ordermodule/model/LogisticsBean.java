/*
 * The fields have no setters or constructor, so only reflection-based parsing such as Gson's can
 * fill them. A missing shippers list stays null and must be checked before iterating.
 */
package com.talrovex.ordermodule.model;

import java.util.List;

/**
 * Express companies that may carry a tracking number.
 */
public class LogisticsBean {

    private List<ShippersBean> shippers;

    public List<ShippersBean> getShippers() {
        return shippers;
    }

    public static class ShippersBean {
        private String shipper_code;
        private String shipper_name;

        public String getShipper_code() {
            return shipper_code;
        }

        public String getShipper_name() {
            return shipper_name;
        }
    }
}
