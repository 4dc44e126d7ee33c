/*
 * Sealed set of UI events that name their targets by plain IDs and values rather than SDK objects,
 * so a `when` over them can be exhaustive.
 */
package com.meldalor.top.ui.event

import com.meldalor.top.ui.vo.TopSection

sealed class InternalTopUIEvent {
    /**
     * Carries no data, so one shared object serves every use.
     */
    object RetryEventsUpdate : InternalTopUIEvent()
    data class SelectSmartFilter(val filterId: Int) : InternalTopUIEvent()
    data class SelectMarket(val disciplineID: Int, val marketID: String) : InternalTopUIEvent()
    data class SelectTournament(val disciplineID: Int, val tournamentID: Int) : InternalTopUIEvent()
    data class SelectSection(val section: TopSection) : InternalTopUIEvent()
    data class OpenEvent(val eventID: Int) : InternalTopUIEvent()
    /**
     * subeventID and flexParam are nullable, so a quote can be selected with neither present.
     */
    data class SelectQuote(
        val eventID: Int,
        val subeventID: Int?,
        val quoteID: Int,
        val flexParam: Boolean?
    ) : InternalTopUIEvent()
}
