/*
 * Describes a shop setting: whether it exists, a wechat number and a QR code string, plus a nested
 * status holding activation and expiry. The int flags exist and is_activated are exposed both raw
 * and as booleans that are true only for the value 1.
 */
package com.dalnefen.talrovex.models;

public class ShopSettingBean {

    private int exist;
    private String wechat_no;
    private String wechat_qr_code;
    /**
     * Stays null until set, so code calling getStatus().isActivated() must check for null first.
     */
    private StatusBean status;

    public boolean isShopSetting() {
        // Only exactly 1 reads as true; 0 or any other value reads as false.
        return 1 == exist;
    }

    public int getExist() {
        return exist;
    }

    public void setExist(int exist) {
        this.exist = exist;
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

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    /**
     * Static, so a status holds no reference to the enclosing bean and can be created on its own.
     */
    public static class StatusBean {

        private int is_activated;
        /**
         * Kept as a raw string; nothing here parses or validates it.
         */
        private String expire_time;

        public boolean isActivated() {
            return 1 == is_activated;
        }

        public int getIs_activated() {
            return is_activated;
        }

        public void setIs_activated(int is_activated) {
            this.is_activated = is_activated;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }
}
