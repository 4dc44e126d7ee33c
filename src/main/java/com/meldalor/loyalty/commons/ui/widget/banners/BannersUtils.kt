package com.meldalor.loyalty.commons.ui.widget.banners

object BannersUtils {
    const val MAX_ITEMS = 1000

    /**
     * Wraps a cyclic adapter position into the list range, e.g. position 7 with 3 items gives 1;
     * an empty list gives 0.
     */
    fun actualPosition(position: Int, listSize: Int): Int {
        return if (listSize == 0) 0 else (position + listSize) % listSize
    }

    // Start near the middle of the cyclic range, aligned to the first item of the list
    fun getCyclicInitialPosition(listSize: Int): Int {
        // With 3 items: 500 - 500 % 3 = 498, which is divisible by 3 and so maps to item 0.
        return if (listSize > 0) MAX_ITEMS / 2 - (MAX_ITEMS / 2) % listSize else 0
    }
}
