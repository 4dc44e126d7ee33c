/*
 * Builds line filters from serializable descriptions: each Data subtype maps to one filter type,
 * and the factory's clock is passed only to the upcoming one. Equality of Data values depends on
 * the filter parameter, not on the display name.
 */
package com.meldalor.data.controller.impl

import androidx.annotation.StringRes
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.ILineFilter
import java.io.Serializable

class LineFilterFactory(private val clock: IClock) {
    fun create(data: Data): ILineFilter =
        when (data) {
            is Data.Live -> LiveFilter(data.nameResId, data.jsonValue)
            is Data.Upcoming -> UpcomingFilter(data.nameResId, data.hoursUntilStart, clock)
        }

    /**
     * The string resource id is used for display only and is left out of both subclasses' equals
     * and hashCode.
     */
    sealed class Data(@StringRes internal val nameResId: Int) : Serializable {

        class Upcoming(
            @StringRes nameResId: Int,
            internal val hoursUntilStart: Int
        ) : Data(nameResId) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other?.javaClass != javaClass) return false

                other as Upcoming

                // Two Upcoming values with the same hours are equal even when their name resources
                // differ.
                if (hoursUntilStart != other.hoursUntilStart) return false

                return true
            }

            override fun hashCode(): Int {
                // The hour count itself serves as the hash, which keeps it consistent with equals.
                return hoursUntilStart
            }
        }

        class Live(@StringRes nameResId: Int, internal val jsonValue: String?) : Data(nameResId) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other?.javaClass != javaClass) return false

                other as Live

                if (jsonValue != other.jsonValue) return false

                return true
            }

            override fun hashCode(): Int {
                return jsonValue?.hashCode() ?: 0
            }
        }

    }
}
