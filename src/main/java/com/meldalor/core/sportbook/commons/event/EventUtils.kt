/*
 * Builds display and link data for sportsbook events: it strips links from text, turns live score
 * data into two aligned per-team score rows, splits extra text off an event name, maps a place
 * string to a line type, and assembles statistics frame URLs. Every function is stateless and
 * works only on its arguments, so calls may run in any order. The two URL builders return null
 * instead of a partial URL when required input or configuration is missing.
 */
package com.meldalor.core.sportbook.commons.event

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ExtraEventDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.ScoreDTO
import com.meldalor.core.sportbook.commons.network.linemobile.dto.line.LineEventDTO
import java.net.URLEncoder

object EventUtils {

    private val PATTERN_EXTERNAL_URLS = """(?:https?:\/\/)[^\s]+""".toPattern()

    /**
     * Only the first match is looked up, but every occurrence of that exact text is removed;
     * other, different links stay in the string.
     */
    fun stripUrls(s: String): String {
        val matcher = PATTERN_EXTERNAL_URLS.matcher(s)
        val occurrence = if (matcher.find()) matcher.group(0) ?: "" else ""
        return s.replace(occurrence, "")
    }

    /**
     * Returns the first and second team's scores as two lists of equal length, one entry per shown
     * period.
     */
    fun getScoreRows(event: LineEventDTO, useSpecialScore: Boolean): Pair<List<IStringVO>, List<IStringVO>> {
        val firstTeamScores = arrayListOf<IStringVO>()
        val secondTeamScores = arrayListOf<IStringVO>()

        val possiblePenaltyScore = event.liveEventInfo?.extraEvent?.score
        val isPenalty = event.liveEventInfo?.extraEvent?.type == ExtraEventDTO.ExtraEventType.PENALTY && possiblePenaltyScore != null

        val overtimeScore = event.liveEventInfo?.extraEvent?.score
        val isOvertime = event.liveEventInfo?.extraEvent?.type == ExtraEventDTO.ExtraEventType.OVERTIME && overtimeScore != null

        val isAmericanFootball = event.skId == 1

        // A penalty score takes the first slot; an overtime score takes the first slot when
        // isAmericanFootball, otherwise the second. Slots without those use the last entry of the
        // matching scores list.
        val firstPeriodScores = if (isPenalty) possiblePenaltyScore else if (isOvertime && isAmericanFootball) overtimeScore else event.liveEventInfo?.scores?.getOrNull(0)?.lastOrNull()
        val secondPeriodScores = if (isOvertime && !isAmericanFootball) overtimeScore else event.liveEventInfo?.scores?.getOrNull(1)?.lastOrNull()
        // When isAmericanFootball, only one row is kept. Otherwise, with an overtime score O, the
        // rows are scores[0].last, O, scores[2].last, and null slots are dropped.
        val periodScores = if (isAmericanFootball) listOfNotNull(firstPeriodScores) else listOfNotNull(firstPeriodScores, secondPeriodScores, event.liveEventInfo?.scores?.getOrNull(2)?.lastOrNull())

        periodScores.forEach { periodScores ->
            val score1 = ((if (useSpecialScore) periodScores.ds1 else null) ?: periodScores.c1) ?: return@forEach
            val score2 = ((if (useSpecialScore) periodScores.ds2 else null) ?: periodScores.c2) ?: return@forEach
            firstTeamScores.add(IStringVO.Plain(score1))
            secondTeamScores.add(IStringVO.Plain(score2))
        }

        return firstTeamScores to secondTeamScores
    }

    fun getAdditionalInfo(name: String?, team1: String?): String? {
        if (name == null) {
            return null
        }
        if (team1 == null) {
            return null
        }
        // For name "Final. A - B" and team1 "A" this gives "Final."; if team1 is absent, the whole
        // trimmed name is returned.
        val info = name.substringBefore(team1).trim()
        return if (info.isNotEmpty()) info else null
    }

    fun getLineType(place: String?, default: LineType = LineType.UPCOMING): LineType {
        if (place == null) {
            return default
        }
        // Only the exact value "line" means UPCOMING; any other non-null place is LIVE, and the
        // default applies only to null.
        return if (place == "line") LineType.UPCOMING else LineType.LIVE
    }

    /**
     * The base URL comes from the configured source whose alias equals the statistics type's
     * jsonValue.
     */
    fun getBetRadarStatisticsUrl(appFeatures: IAppFeatures, statisticsType: StatisticsType?, eventID: Int, lang: String): String? {
        val baseUrl = statisticsType?.jsonValue?.let { jsonValue ->
            appFeatures.eventStatistics.availableSources.find { it.alias == jsonValue }?.url
        }
        return if (appFeatures.eventStatistics.isEnabled && !baseUrl.isNullOrBlank()) {
            // A base ending in "/" with lang "en" and event 5 gets "en/match/m5" appended;
            // otherwise a slash is inserted first.
            if (baseUrl.endsWith("/")) {
                "$baseUrl$lang/match/m$eventID"
            } else {
                "$baseUrl/$lang/match/m$eventID"
            }
        } else {
            null
        }
    }

    fun getMeldalorStatisticsUrl(bundle: MeldalorStatisticsFrameUrlBundle?): String? {
        bundle ?: return null

        val frameUrl = bundle.basicUrl ?: return null

        // Pairs with null values are omitted, and the rest are URL-encoded as UTF-8; webView is
        // always present, so the query is never empty.
        val queryParams = listOf(
            "theme" to bundle.theme,
            "lang" to bundle.lang,

            "fsid" to bundle.fsid,
            "clientId" to bundle.clientId,
            "deviceId" to bundle.deviceId,
            "analyticsId" to bundle.analyticsId,
            "sysId" to bundle.sysId,

            "team1name" to bundle.team1Name,
            "team2name" to bundle.team2Name,

            "sportId" to bundle.disciplineId,
            "eventId" to bundle.eventId,
            "platform" to bundle.platform,
            "webView" to "true",
        )
            .mapNotNull { (key, value) -> if (value != null) "$key=${URLEncoder.encode(value.toString(), "UTF-8")}" else null }
            .joinToString("&")

        // Appends with "&" if the frame URL already has a query.
        return if (frameUrl.contains("?")) {
            "$frameUrl&$queryParams"
        } else {
            "$frameUrl?$queryParams"
        }
    }
}
