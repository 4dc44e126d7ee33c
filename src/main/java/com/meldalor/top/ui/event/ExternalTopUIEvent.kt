/*
 * Two UI events that carry SDK model objects rather than plain IDs: a whole Event, or a
 * TopEventDTO paired with one CellDTO.
 */
package com.meldalor.top.ui.event

import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO

sealed class ExternalTopUIEvent {
    data class GoToEvent(val event: Event) : ExternalTopUIEvent()
    data class SelectQuote(val event: TopEventDTO, val quote: CellDTO) : ExternalTopUIEvent()
}
