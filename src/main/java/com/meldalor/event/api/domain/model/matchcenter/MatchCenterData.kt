/*
 * Holds one match's display colours, latest event, discipline, stats grouped by period, and
 * timeout state, and is Serializable.
 */
package com.meldalor.event.api.domain.model.matchcenter

import java.io.Serializable

data class MatchCenterData(
    val primaryColor1: Int?,
    val primaryColor2: Int?,
    val boundTeam: Int?,
    val latestEventName: String?,
    val latestEventIconUrl: String?,
    val disciplineID: Int,
    val periodsStats: Map<PeriodStatsData, List<StatData>>,
    val timeout: MatchCenterTimeoutData,
) : Serializable {

    /**
     * Counts periods, not stats, so a period mapped to an empty list still returns true.
     */
    fun hasStats(): Boolean {
        return !periodsStats.isEmpty()
    }
}
