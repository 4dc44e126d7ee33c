/*
 * Holds the older deposit-limit payload: an optional current period and an optional next period,
 * each of the same shape.
 */
package com.meldalor.core.profile.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Old version DTO
 */
data class DepositLimitsV1DTO(
    val current: Limits?,
    val next: Limits?
) {
    /**
     * Each period has nullable bounds and nullable limits for one day, seven days and one month.
     */
    data class Limits(
        // timestamps in seconds (!)
        @SerializedName(value = "startTime")
        val startTimeSeconds: Long?,
        @SerializedName(value = "finishTime")
        val finishTimeSeconds: Long?,

        val limit1Day: Double?,
        val limit7Days: Double?,
        val limit1Month: Double?
    )
}
