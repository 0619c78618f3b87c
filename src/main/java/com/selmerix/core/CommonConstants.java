/*
 * Consecutive int codes for a page's load state, from idle 0 to empty 3; each is derived from the
 * previous one.
 */
package com.selmerix.core;

public class CommonConstants {

    /**
     * 闲置
     */
    public static final int STATE_IDLE = 0;
    /**
     * 加载中
     */
    public static final int STATE_LOADING = STATE_IDLE + 1;
    /**
     * 报错
     */
    public static final int STATE_ERROR = STATE_LOADING + 1;
    /**
     * 空
     */
    public static final int STATE_EMPTY = STATE_ERROR + 1;
}
