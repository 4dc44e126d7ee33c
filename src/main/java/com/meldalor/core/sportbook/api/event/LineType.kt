/*
 * Maps each line kind to its identifiers in mobile JSON, desktop JSON and place strings.
 */
package com.meldalor.core.sportbook.api.event

enum class LineType(
    val jsonMobile: String,
    val jsonDesktop: String,
    val place: String
) {

    UPCOMING(
        jsonMobile = "full_line",
        jsonDesktop = "line",
        place = "line"
    ),
    LIVE(
        jsonMobile = "live_line",
        jsonDesktop = "live",
        place = "live"
    );

    companion object {

        /**
         * Unknown strings fall back to UPCOMING: byJsonDesktop("live") gives LIVE, while "foo"
         * gives UPCOMING. byPlaceOrNull returns null instead of falling back.
         */
        fun byJsonMobile(jsonMobile: String) = values().firstOrNull { it.jsonMobile == jsonMobile } ?: UPCOMING
        fun byJsonDesktop(jsonDesktop: String) = values().firstOrNull { it.jsonDesktop == jsonDesktop } ?: UPCOMING

        fun byPlace(place: String) = values().firstOrNull { it.place == place } ?: UPCOMING
        fun byPlaceOrNull(place: String) = values().firstOrNull { it.place == place }
    }
}
