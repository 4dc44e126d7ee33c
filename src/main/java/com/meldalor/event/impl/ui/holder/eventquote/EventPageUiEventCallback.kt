/*
 * A UI event callback that accepts any EventIncomingUiEvent and ignores it.
 */
package com.meldalor.event.impl.ui.holder.eventquote

import com.meldalor.event.impl.ui.event.EventIncomingUiEvent

internal object EventPageUiEventCallback : (EventIncomingUiEvent) -> Unit {
    override fun invoke(event: EventIncomingUiEvent) = Unit
}
