/*
 * OrderDetailActivity sends id with closeOrderItemRequest; both fields are null until set.
 */
package com.talrovex.ordermodule.model;

public class ReasonsBean {

    private Integer id;
    private String description;

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
