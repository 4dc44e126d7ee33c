/*
 * Closed set of filters for events: upcoming events by hours until start, or live events by
 * translation type or statistics type.
 */
package com.meldalor.line.commons.domain.data

import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TranslationType

sealed class EventFilter {

    /**
     * The window is held as a String rather than a number.
     */
    data class UpcomingFilter(
        val hoursUntilStart: String,
    ) : EventFilter()

    /**
     * Because LiveFilter is nested and sealed, a when block can treat both live kinds together
     * with a single is LiveFilter branch, or match each one exhaustively.
     */
    sealed class LiveFilter : EventFilter() {

        data class Translation(
            val translationType: TranslationType,
        ) : LiveFilter()

        data class Statistics(
            val statisticsType: StatisticsType,
        ) : LiveFilter()

    }

}
