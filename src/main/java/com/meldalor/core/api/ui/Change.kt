/*
 * Classifies the direction in which a comparable value moved from an old reading to a new one.
 */
package com.meldalor.core.api.ui

enum class Change {
    UP,
    DOWN,
    NONE;

    companion object {
        fun <T : Comparable<T>> create(from: T, to: T?): Change {
            // A missing new value counts as NONE; otherwise going from 2 to 3 gives UP, from 3 to
            // 2 gives DOWN, and equal values give NONE.
            if (to == null) return NONE
            val compareTo = to.compareTo(from)
            return when {
                compareTo > 0 -> UP
                compareTo < 0 -> DOWN
                else -> NONE
            }
        }
    }
}
