/*
 * Immutable period of week-day settings with optional start and finish minute values, where
 * NOT_SET (-1) marks a missing time; errorState validates the time pair on each read.
 */
package com.meldalor.core.client.api.domain.data

import com.meldalor.core.client.api.domain.data.AvailablePeriod.ErrorState.ERROR_EQUAL
import com.meldalor.core.client.api.domain.data.AvailablePeriod.ErrorState.ERROR_START_GT_FINISH
import com.meldalor.core.client.api.domain.data.AvailablePeriod.ErrorState.NO_ERROR

data class AvailablePeriod(
        val id: String,
        val days: List<WeekDaySetting>,
        val startTimeMinutes: Int = NOT_SET,
        val finishTimeMinutes: Int = NOT_SET
) {

    companion object {

        const val NOT_SET = -1
    }

    enum class ErrorState {

        NO_ERROR,

        ERROR_EQUAL,

        ERROR_START_GT_FINISH
    }

    /**
     * Computed on every access; if either time is unset no check runs, otherwise start 600 and
     * finish 540 give ERROR_START_GT_FINISH, and 600 with 600 gives ERROR_EQUAL.
     */
    val errorState: ErrorState
        get() {
            if (startTimeMinutes == NOT_SET || finishTimeMinutes == NOT_SET) return NO_ERROR

            return when {
                startTimeMinutes > finishTimeMinutes -> ERROR_START_GT_FINISH
                startTimeMinutes == finishTimeMinutes -> ERROR_EQUAL
                else -> NO_ERROR
            }
        }
}
