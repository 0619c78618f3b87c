/*
 * Wraps a single AddressBean, so a response whose only content is the default address can be read
 * through one getter.
 */
package com.dalnefen.talrovex.models;

import com.talrovex.commonlib.bean.AddressBean;

/**
 * The account's default address; address is null when none is set.
 */
public class DefaultAddress {
    private AddressBean address;

    public AddressBean getAddress() {
        return address;
    }
}
