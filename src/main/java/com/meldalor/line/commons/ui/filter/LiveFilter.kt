/*
 * Filters disciplines, tournaments and events by one statistic or translation kind given as a JSON
 * value. Each predicate converts the value to a translation or statistics type and tests the
 * item's available kinds or stream flags, while filterType maps the same value to a
 * LineFilterType.
 */
package com.meldalor.line.commons.ui.filter

import com.meldalor.core.api.DebugConfig
import com.meldalor.core.sportbook.api.event.Discipline
import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.Tournament
import com.meldalor.core.sportbook.api.event.TranslationType

/**
 * [jsonValue] - json string
 */
data class LiveFilter(private val jsonValue: String?) : ILineFilter {

    /**
     * Passes when the value names an available statistic or translation; if availableTranslations
     * is null, the audio debug fallback decides instead.
     */
    override val disciplinesFilter: (Discipline) -> Boolean = {
        jsonValue == null ||
                (it.availableStatistics.contains(jsonValue.toStatisticType())
                        || it.availableTranslations?.contains(jsonValue.toTranslationType())
                    ?: defaultFilter(jsonValue))
    }

    /**
     * Same rule as for disciplines: Elvis binds tighter than ||, so the fallback applies only when
     * availableTranslations is null.
     */
    override val tournamentsFilter: (Tournament) -> Boolean = {
        jsonValue == null ||
                it.availableStatistics.contains(jsonValue.toStatisticType())
                || it.availableTranslations?.contains(jsonValue.toTranslationType())
            ?: defaultFilter(jsonValue)
    }

    /**
     * Events are checked on their stream flags, not on available lists, so video passes only with
     * hasVideoStream and statistics only with hasStatistics.
     */
    override val eventsFilter: (Event) -> Boolean = {
        jsonValue == null
                || (jsonValue.toTranslationType() == TranslationType.VIDEO
                && it.translationInfo.hasVideoStream)
                || (jsonValue.toTranslationType() == TranslationType.MATCH_CENTER
                && it.translationInfo.hasMatchCenterStream)
                || (jsonValue.toTranslationType() == TranslationType.AUDIO
                && it.translationInfo.hasAudioStream)
                || (jsonValue.toStatisticType() == StatisticsType.BET_RADAR
                && it.hasStatistics)
    }

    /**
     * This runs during construction, so any value other than these four, null included, makes the
     * constructor throw.
     */
    override val filterType: LineFilterType = when {
        jsonValue == TranslationType.VIDEO.jsonValue -> LineFilterType.VIDEO
        jsonValue == TranslationType.MATCH_CENTER.jsonValue -> LineFilterType.MATCH_CENTER
        jsonValue == TranslationType.AUDIO.jsonValue -> LineFilterType.AUDIO
        jsonValue == StatisticsType.BET_RADAR.jsonValue -> LineFilterType.STATISTICS
        else -> throw IllegalArgumentException(
            "wrong $jsonValue param"
        )
    }

    /**
     * DEBUG STATE - if true audio translations isAvailable for all disciplines and tournaments
     */
    private fun defaultFilter(jsonValue: String?): Boolean {
        return jsonValue == TranslationType.AUDIO.jsonValue && DebugConfig.mockAudioTranslations
    }
}
