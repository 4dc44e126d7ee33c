/*
 * Sealed, so an exhaustive when over NavigationEvent covers exactly the two subclasses below.
 */
package com.meldalor.top.ui.viewmodel.data

import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO

/**
 * События навигации.
 */
sealed class NavigationEvent {
    data class GoToEvent(val event: Event) : NavigationEvent()
    /**
     * Carries the chosen quote cell together with the top event it belongs to.
     */
    data class SelectQuote(val event: TopEventDTO, val quote: CellDTO) : NavigationEvent()
}
