/*
 * Holds a discipline's period count and durations as a serializable value, converted by the create
 * factory from the SDK's minute-based PeriodInfo into milliseconds.
 */
package com.meldalor.data.dto

import com.meldalor.sdk.line.model.DisciplineExtended

import java.io.Serializable
import java.util.concurrent.TimeUnit

data class PeriodInfoDTO(
    val count: Int,
    val durationMillis: Long,
    val totalDurationMillis: Long
) : Serializable {

    companion object {
        /**
         * Each minute count is widened to Long before conversion, so 45 minutes becomes 2,700,000
         * milliseconds.
         */
        fun create(source: DisciplineExtended.PeriodInfo) =
            PeriodInfoDTO(
                count = source.count,
                durationMillis = TimeUnit.MILLISECONDS.convert(source.durationMinutes.toLong(), TimeUnit.MINUTES),
                totalDurationMillis = TimeUnit.MILLISECONDS.convert(source.totalDurationMinutes.toLong(), TimeUnit.MINUTES)
            )
    }
}
