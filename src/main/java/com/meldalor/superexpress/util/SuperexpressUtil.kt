package com.meldalor.superexpress.util

import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection

object SuperexpressUtil {
    // Number of bet combinations: product over all events of the count of selected outcomes (bit flags).
    fun calculateOutcomeCount(outcomes: Map<Int, Int>, size: Int): Int = if (size == 0) 0
    else
        (0 until size).fold(1) { total, index ->
            val selection = outcomes[index] ?: 0
            // Each selected outcome bit adds one, so an event counts 0 to 3 outcomes.
            val eventCount = (if((selection and SuperexpressGameSelection.WIN1.value) > 0) 1 else 0) +
                    (if((selection and SuperexpressGameSelection.DRAW.value) > 0) 1 else 0) +
                    (if((selection and SuperexpressGameSelection.WIN2.value) > 0) 1 else 0)
            // An event with no selected outcome makes the whole product zero, e.g. selections {0:
            // WIN1|DRAW, 1: WIN2} with size 2 give 2 × 1 = 2.
            total * eventCount
        }
}
