/*
 * Holds one bet-sum limit read by Gson, keeping the raw kind string and second counts private and
 * exposing them through getters that convert on every read.
 */
package com.meldalor.responsiblegaming.commons.network.dto

import com.google.gson.annotations.SerializedName

class BetSumLimitDTO(
        @SerializedName("kind")
        private val _kind: String?,
        @SerializedName("limit")
        val limit: Double?,
        @SerializedName("setTime")
        private val _setTimeSeconds: Long?,
        @SerializedName("nextPeriodLimit")
        val nextPeriodLimit: Double?,
        @SerializedName("nextPeriodLimitSetTime")
        private val _nextPeriodLimitSetTimeSeconds: Long?
) {

    val kind: BetSumLimitKind?
        get() = _kind?.let(BetSumLimitKind::fromJsonValue)

    /**
     * Seconds times 1000, so 1700 becomes 1700000; a missing value stays null.
     */
    val setTimeMillis: Long?
        get() = _setTimeSeconds?.let { it * 1000 }

    val nextPeriodLimitSetTimeMillis: Long?
        get() = _nextPeriodLimitSetTimeSeconds?.let { it * 1000 }

}
