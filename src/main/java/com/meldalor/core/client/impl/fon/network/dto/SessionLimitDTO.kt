/*
 * Gson model of one session limit as the server returns it; short JSON keys are renamed to longer
 * property names, and every field is nullable, so an absent key leaves null.
 */
package com.meldalor.core.client.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

class SessionLimitDTO(
    val kind: String?,
    @SerializedName(value = "limit")
    val totalDurationMinutes: Long?,
    @SerializedName(value = "nextPeriodLimit")
    val totalDurationMinutesNext: Long?,
    @SerializedName(value = "playingTime")
    val activityDurationMinutes: Long?,
    @SerializedName(value = "setTime")
    val setTimestampSeconds: Long?,
    @SerializedName(value = "periodStartTime")
    val periodStartTimestampSeconds: Long?,
    @SerializedName(value = "periodEndTime")
    val periodEndTimestampSeconds: Long?
)
