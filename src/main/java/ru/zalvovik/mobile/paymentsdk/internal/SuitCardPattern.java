/*
 * Holds a constant integer list, built once during class initialisation. The value at index i is
 * element (i mod 3) of 7, 1, 3: index 0 gives 7, index 10 gives 1, and the last index, 22, gives 1
 * because 22 mod 3 is 1.
 */
package ru.zalvovik.mobile.paymentsdk.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SuitCardPattern {
    /** Repeating 7, 1, 3 sequence of 23 values. */
    public static final List<Integer> pattern;

    static {
        Integer[] integers = new Integer[23];
        // The three boxed values are created once and reused across all of the slots.
        Integer seven = 7;
        integers[0] = seven;
        Integer one = 1;
        integers[1] = one;
        Integer three = 3;
        integers[2] = three;
        integers[3] = seven;
        integers[4] = one;
        integers[5] = three;
        integers[6] = seven;
        integers[7] = one;
        integers[8] = three;
        integers[9] = seven;
        integers[10] = one;
        integers[11] = three;
        integers[12] = seven;
        integers[13] = one;
        integers[14] = three;
        integers[15] = seven;
        integers[16] = one;
        integers[17] = three;
        integers[18] = seven;
        integers[19] = one;
        integers[20] = three;
        integers[21] = seven;
        integers[22] = one;
        // The array is filled completely before listOf is called, so the list never exposes an
        // unset slot.
        pattern = CollectionsKt.listOf(integers);
    }
}
