/*
 * Holds a lookup table indexed by LoaderOptions.ImageCornerType ordinal. It gives each of six
 * corner types a case number from 1 to 6 so a switch can branch on those numbers. Any other
 * constant keeps the array's default 0, and the table is filled once, when the class is first
 * initialized.
 */
package com.talrovex.commonlib.image;

import kotlin.Metadata;

import com.solnevik.imageloader.LoaderOptions;

@Metadata(k = 3, mv = {1, 1, 11}, bv = {1, 0, 2})
public final class PositionSwitchMap {
    // Sized from values().length, so every constant has a slot.
    public static final int[] $SwitchMap$com$solnevik$imageloader$LoaderOptions$ImageCornerType = new int[LoaderOptions.ImageCornerType.values().length];

    static {
        $SwitchMap$com$solnevik$imageloader$LoaderOptions$ImageCornerType[LoaderOptions.ImageCornerType.TOP.ordinal()] = 1;
        $SwitchMap$com$solnevik$imageloader$LoaderOptions$ImageCornerType[LoaderOptions.ImageCornerType.TOP_LEFT.ordinal()] = 2;
        $SwitchMap$com$solnevik$imageloader$LoaderOptions$ImageCornerType[LoaderOptions.ImageCornerType.TOP_RIGHT.ordinal()] = 3;
        $SwitchMap$com$solnevik$imageloader$LoaderOptions$ImageCornerType[LoaderOptions.ImageCornerType.BOTTOM.ordinal()] = 4;
        $SwitchMap$com$solnevik$imageloader$LoaderOptions$ImageCornerType[LoaderOptions.ImageCornerType.BOTTOM_LEFT.ordinal()] = 5;
        $SwitchMap$com$solnevik$imageloader$LoaderOptions$ImageCornerType[LoaderOptions.ImageCornerType.BOTTOM_RIGHT.ordinal()] = 6;
    }
}
