/*
 * Callback that receives the chain so a caller can append parts to it.
 */
package com.selmerix.util.span;

/**
 * Appends a conditional part to a builder chain.
 */
public interface SpanCallback<T> {
    void onAppend(T chain);
}
