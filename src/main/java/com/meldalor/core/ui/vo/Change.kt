/*
 * Turns a comparison of two values, or an SDK ChangeDirection, into a three-way UP, DOWN or NONE
 * direction.
 */
package com.meldalor.core.ui.vo

import com.meldalor.sdk.tablet.line.dto.change.ChangeDirection

enum class Change {
    UP, DOWN, NONE;

    companion object {
        /**
         * A null target gives NONE; otherwise, for example, from 5 to 7 gives UP and equal values
         * give NONE.
         */
        fun <T : Comparable<T>> create(from: T, to: T?): Change {
            if (to == null) return NONE
            return when {
                to > from -> UP
                to < from -> DOWN
                else -> NONE
            }
        }

        /**
         * Null or any other direction falls through to NONE.
         */
        fun fromChangeDirection(from: ChangeDirection?): Change {
            return when (from) {
                ChangeDirection.UP -> UP
                ChangeDirection.DOWN -> DOWN
                ChangeDirection.NONE -> NONE
                else -> NONE
            }
        }
    }
}
