package com.meldalor.core.session.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

/**
 * PlayTimeOut object represents time out present for client.
 * ### Class attributes
 * - **startTime** — start time, in seconds.
 * - **finishTime** — finish time, in seconds.
 */
data class PlayTimeOutDTO(
    @SerializedName("startTime") val startTimeSeconds: Long,
    @SerializedName("finishTime") val finishTimeSeconds: Long
)
