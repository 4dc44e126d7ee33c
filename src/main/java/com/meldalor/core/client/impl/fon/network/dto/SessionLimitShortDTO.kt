/*
 * Short limit form with a non-null kind and minute total, used when setting limits.
 */
package com.meldalor.core.client.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

class SessionLimitShortDTO(
    val kind: String,
    @SerializedName(value = "limit")
    val totalDurationMinutes: Long
)
