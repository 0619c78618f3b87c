/*
 * Wraps Collections.swap with null and bounds checks, so bad positions leave the list unchanged
 * instead of throwing.
 */
package com.selmerix.util;

import java.util.Collections;
import java.util.List;

public class ListUtils {

    private ListUtils() {
    }

    /**
     * Swaps two positions; does nothing when either is outside the list.
     */
    public static <T> void swap(List<T> list, int i, int j) {
        if (list == null || i < 0 || j < 0 || i >= list.size() || j >= list.size()) {
            return;
        }
        Collections.swap(list, i, j);
    }
}
