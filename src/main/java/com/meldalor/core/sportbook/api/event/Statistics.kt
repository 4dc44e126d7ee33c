/*
 * Ties a statistics type and URL to a display place.
 */
package com.meldalor.core.sportbook.api.event

data class Statistics(
    val statisticsType: StatisticsType,
    val url: String,
    val statisticPlace: Place,
) {
    enum class Place { EVENT_HEADER, TAB_PAGE }
}
