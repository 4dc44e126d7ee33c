/*
 * Filters line disciplines, tournaments and events by a broadcast kind held in jsonValue; a null
 * value lets everything through. Disciplines and tournaments pass when their translations contain
 * the value, while events pass when their translation info has the matching flag.
 */
package com.meldalor.data.controller.impl

import androidx.annotation.StringRes
import com.meldalor.data.controller.contract.ILineFilter
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.vo.LineTournamentVO

data class LiveFilter(
    @StringRes override val nameResId: Int,
    private val jsonValue: String?
) : ILineFilter {

    /**
     * When a value is set, a discipline with null translations is rejected rather than treated as
     * empty.
     */
    override val disciplinesFilter: (LineDisciplineVO) -> Boolean = label@{
        if (jsonValue != null) {
            val translations = it.discipline.translations
            if (translations == null) {
                return@label false
            } else {
                return@label translations.contains(jsonValue)
            }
        } else
            return@label true
    }

    override val tournamentsFilter: (LineTournamentVO) -> Boolean = label@{
        if (jsonValue != null) {
            val translations = it.tournament.translations
            if (translations == null) {
                return@label false
            } else {
                return@label translations.contains(jsonValue)
            }
        } else
            return@label true
    }

    override val eventsFilter: (LineEventVO) -> Boolean = label@{
        if (jsonValue != null) {
            var result = false
            // Video accepts either a stream or a web broadcast, so isStream false and isWeb true
            // still gives true.
            if (jsonValue == VIDEO) {
                if (it.event.translationInfo.isStream)
                    result = true
                if (it.event.translationInfo.isWeb)
                    result = true
            }
            if (jsonValue == AUDIO && it.event.translationInfo.isRadio)
                result = true
            if (jsonValue == MATCH_CENTER && it.event.translationInfo.isMatchCenter)
                result = true
            // A value other than the three constants matches no event, although disciplines and
            // tournaments can still pass through their translations.
            return@label result
        } else
            return@label true
    }

    companion object {
        const val VIDEO = "video"
        const val AUDIO = "audio"
        const val MATCH_CENTER = "matchCenter"
    }
}
