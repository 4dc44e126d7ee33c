/*
 * Gson model of a single statistic that maps the JSON keys important and stats to isImportant and
 * statsValue.
 */
package com.meldalor.event.commons.network.dto

import com.google.gson.annotations.SerializedName

class StatsDTO(
        val name: String,
        val kind: String,
        val widget: String?,
        val dataType: StatsDataType,
        @SerializedName("important") val isImportant: Boolean,
        @SerializedName("stats") val statsValue: StatsValueDTO
)
