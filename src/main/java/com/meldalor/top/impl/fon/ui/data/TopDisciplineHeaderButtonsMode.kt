/*
 * Two header button modes for a discipline: ALL_EVENTS or MARKETS.
 */
package com.meldalor.top.impl.fon.ui.data

enum class TopDisciplineHeaderButtonsMode {

    ALL_EVENTS,

    MARKETS,
}
