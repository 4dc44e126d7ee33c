/*
 * Sealed hierarchy, so when-expressions over it are exhaustive: navigate to an event by prefetch
 * info, or select an event quote.
 */
package com.meldalor.top.impl.fon.ui.data

import com.meldalor.core.sportbook.api.event.Event
import com.meldalor.core.sportbook.api.event.EventPrefetchInfo
import com.meldalor.core.sportbook.api.event.EventQuote

sealed class ExternalTopUIEvent {

    data class GoToEvent(val event: EventPrefetchInfo) : ExternalTopUIEvent()

    data class SelectQuote(val event: Event, val quote: EventQuote) : ExternalTopUIEvent()
}
