/*
 * Statistic values read from JSON keys 1 and 2, where the second may be null.
 */
package com.meldalor.event.commons.network.dto

import com.google.gson.annotations.SerializedName

class StatsValueDTO(
        @SerializedName("1") val value1: String,
        @SerializedName("2") val value2: String?
)
