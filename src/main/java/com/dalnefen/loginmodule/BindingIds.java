/*
 * Integer ids for bindable variables; DataBinderMapperImpl names 0, 1 and 2, and both bindings key
 * on SELF.
 */
package com.dalnefen.loginmodule;

/**
 * 数据绑定ID
 */
public class BindingIds {

    /**
     * 绑定所有数据元素
     */
    public static final int ALL = 0;

    /**
     * 绑定数据元素项
     */
    public static final int ITEM = 1;

    /**
     * 绑定当前Activity这个数据元素id号
     */
    public static final int SELF = 2;

    public static final int SPARE_ID = 3;

}
