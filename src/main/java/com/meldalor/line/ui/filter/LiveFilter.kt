/*
 * Filters the line by the broadcast type named in jsonValue. A null value lets everything through.
 */
package com.meldalor.line.ui.filter

import com.meldalor.line.domain.data.LineDisciplineData
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.line.domain.data.LineTournamentData
import com.meldalor.sdk.tablet.line.util.EventHandler

data class LiveFilter(private val jsonValue: String?) : ILineFilter {

    /**
     * Disciplines and tournaments match when their translations contain jsonValue. Null
     * translations give false.
     */
    override val disciplinesFilter: (LineDisciplineData) -> Boolean = {
        jsonValue == null || it.translations?.contains(jsonValue) == true
    }

    override val tournamentsFilter: (LineTournamentData) -> Boolean = {
        jsonValue == null || it.translations?.contains(jsonValue) == true
    }

    /**
     * VIDEO accepts stream or web broadcasts, and MATCH_CENTER accepts match-center ones. Any
     * other non-null value rejects every event here, even though disciplines and tournaments are
     * still checked against their translations.
     */
    override val eventsFilter: (LineEventData) -> Boolean = {
        jsonValue == null ||
                jsonValue == VIDEO && (it.translationInfo.isStream() || it.translationInfo.isWeb()) ||
                jsonValue == MATCH_CENTER && it.translationInfo.isMatchCenter()
    }

    /**
     * Applies the same rule as eventsFilter to the event wrapped by the handler.
     */
    override val tabletEventsFilter: (EventHandler) -> Boolean = {
        when {
            jsonValue == null -> true
            jsonValue == VIDEO && it.event.translationInfo.isStream() -> true
            jsonValue == VIDEO && it.event.translationInfo.isWeb() -> true
            jsonValue == MATCH_CENTER && it.event.translationInfo.isMatchCenter() -> true
            else -> false
        }
    }

    companion object {
        const val VIDEO = "video"
        const val MATCH_CENTER = "matchCenter"
    }
}
