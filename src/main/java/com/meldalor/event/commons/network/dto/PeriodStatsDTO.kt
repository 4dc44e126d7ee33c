/*
 * Gson model of one period's statistics, with the JSON key active read as isActive.
 */
package com.meldalor.event.commons.network.dto

import com.google.gson.annotations.SerializedName

class PeriodStatsDTO(
        val name: String,
        val kind: String,
        @SerializedName("active") val isActive: Boolean,
        val stats: List<StatsDTO>
)
