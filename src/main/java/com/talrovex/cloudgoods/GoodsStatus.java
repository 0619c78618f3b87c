/*
 * Defines four int goods status codes, 0 to 3; STATUS_NONE gets its value in the static block.
 */
package com.talrovex.cloudgoods;

public class GoodsStatus {
    public static final int STATUS_NONE;
    public static final int STATUS_FIRST = 1;
    public static final int STATUS_SECOND = 2;
    public static final int STATUS_THIRD = 3;

    static {
        STATUS_NONE = 0;
    }
}
