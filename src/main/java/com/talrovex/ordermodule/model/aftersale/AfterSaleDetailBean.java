/*
 * Holds one after-sale application in three nested parts: OrderBean for the ordered sku and its
 * shipment, CommodityBean for the goods and brand, and RecipientBean for the delivery contact. All
 * fields are private with getters only and no constructor, so only reflection-based parsing fills
 * them, and any absent part or value stays null. A caller reaching the express number through
 * getOrder().getExpress_no() must check getOrder() for null first.
 */
package com.talrovex.ordermodule.model.aftersale;

import java.util.List;

/**
 * One after-sale application: the goods item, its order, the buyer, the reason and the vouchers.
 * status "1" and "2" wait for the proxy buyer, "3" is done, "4" closed.
 */
public class AfterSaleDetailBean {

    /**
     * created_at and started_at keep the raw text as received; nothing here parses them into
     * times.
     */
    private String created_at;
    private String reason;
    private String started_at;
    /**
     * status is a String, so compare it with equals against "1" to "4"; a null status matches none
     * of them.
     */
    private String status;
    private String result;
    /**
     * Holds one string per voucher and is null when none were sent, so check it before iterating.
     */
    private List<String> snapshots;
    private OrderBean order;
    private CommodityBean commodity;
    private RecipientBean recipient;

    public String getCreated_at() {
        return created_at;
    }

    public String getReason() {
        return reason;
    }

    public String getStarted_at() {
        return started_at;
    }

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    public List<String> getSnapshots() {
        return snapshots;
    }

    public OrderBean getOrder() {
        return order;
    }

    public CommodityBean getCommodity() {
        return commodity;
    }

    public RecipientBean getRecipient() {
        return recipient;
    }

    public static class OrderBean {
        private String sku_rule_name;
        /**
         * sku_amount is a boxed Double and sku_num is text, so using them in arithmetic needs a
         * null check and a parse first.
         */
        private Double sku_amount;
        private String sku_num;
        private String order_item_no;
        private String status_str;
        private String express_company;
        private String express_no;

        public String getSku_rule_name() {
            return sku_rule_name;
        }

        public Double getSku_amount() {
            return sku_amount;
        }

        public String getSku_num() {
            return sku_num;
        }

        public String getOrder_item_no() {
            return order_item_no;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getExpress_company() {
            return express_company;
        }

        public String getExpress_no() {
            return express_no;
        }
    }

    public static class CommodityBean {
        private String brand_name;
        private String commodity_name;
        /**
         * A null cost_price throws when unboxed into a double.
         */
        private Double cost_price;
        private String commodity_pic;
        private String brand_logo;

        public String getBrand_name() {
            return brand_name;
        }

        public String getCommodity_name() {
            return commodity_name;
        }

        public Double getCost_price() {
            return cost_price;
        }

        public String getCommodity_pic() {
            return commodity_pic;
        }

        public String getBrand_logo() {
            return brand_logo;
        }
    }

    public static class RecipientBean {
        private String recipient_name;
        private String recipient_phone;
        /**
         * The address comes in four parts, prov, city, area and addr, any of which may be null, so
         * joining them must skip or replace missing parts.
         */
        private String prov;
        private String city;
        private String area;
        private String addr;
        private String nick_name;

        public String getRecipient_name() {
            return recipient_name;
        }

        public String getRecipient_phone() {
            return recipient_phone;
        }

        public String getProv() {
            return prov;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddr() {
            return addr;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
