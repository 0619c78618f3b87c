/*
 * Generic one-method listener that hands a value of type T to onCall.
 */
package com.talrovex.commonlib.interf;

public interface Callback<T> {
    void onCall(T data);
}
