/*
 * The counts are boxed Integers, so a count that was never set is null rather than 0, and unboxing
 * it into an int throws.
 */
package com.talrovex.ordermodule.model;

/**
 * Order counts shown as badges: unpaid, paid (waiting to send) and shipped (waiting to receive).
 */
public class OrderTabCount {

    private Integer unpaid;
    private Integer paid;
    private Integer shipped;

    public Integer getUnpaid() {
        return unpaid;
    }

    public Integer getPaid() {
        return paid;
    }

    public Integer getShipped() {
        return shipped;
    }
}
