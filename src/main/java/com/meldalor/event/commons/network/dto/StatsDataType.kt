/*
 * Statistic data types, parsed by Gson from the strings comparison and fraction.
 */
package com.meldalor.event.commons.network.dto

import com.google.gson.annotations.SerializedName

enum class StatsDataType {
    @SerializedName("comparison") COMPARISON,
    @SerializedName("fraction") FRACTION
}
