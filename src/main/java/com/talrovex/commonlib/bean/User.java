/*
 * Plain data holder for the signed-in user. UserSession stores it as JSON, and phone has a getter
 * but no setter.
 */
package com.talrovex.commonlib.bean;

/**
 * The signed-in user as the backend sends it; nickname is the bound WeChat name.
 */
public class User {
    private String nickname;
    private String phone;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }
}
