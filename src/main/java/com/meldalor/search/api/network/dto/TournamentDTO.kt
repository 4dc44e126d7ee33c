/*
 * Describes one search-result tournament with its events and optional logo, and derives a display
 * name and a preferred non-SVG logo URL.
 */
package com.meldalor.search.api.network.dto

import com.meldalor.core.sportbook.commons.network.linemobile.dto.line.LineEventDTO

data class TournamentDTO(
    val competitionId: Int,
    val competitionName: String,
    val sportId: Int,
    val sortOrder: String,
    val events: List<LineEventDTO>,
    val logo: Logo?,
) {

    /**
     * Prefixes the first event's skName unless the name already starts with it. For example,
     * "Football" with "England. Premier" gives "Football. England. Premier". With no events or a
     * null skName, the plain name is returned.
     */
    fun strippedCompetitionName(): String {
        events.firstOrNull()?.skName?.let {
            return if (competitionName.startsWith(it)) {
                competitionName
            } else {
                "$it. $competitionName"
            }
        }

        return competitionName
    }

    data class Logo(
        val logoExtraLarge: String?,
        val logoLarge: String?,
        val logoMedium: String?,
        val logoSmall: String?,
    ) {

        /**
         * Tries medium, then large, then extra-large, taking the first that is non-null and does
         * not end in ".svg". logoSmall is never considered. Returns null if none qualifies.
         */
        val logoSuggestedUrl: String?
            get() {
                return logoMedium?.takeUnlessSvg()
                    ?: logoLarge?.takeUnlessSvg()
                    ?: logoExtraLarge?.takeUnlessSvg()
            }

        private fun String.takeUnlessSvg(): String? {
            return if (endsWith(".svg")) {
                null
            } else {
                this
            }
        }
    }
}
