/*
 * Singleton callback that receives an EventIncomingUiEvent and ignores it, with no side effects.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.event.impl.ui.event.EventIncomingUiEvent

object RemovePortraitIncomingEventIgnore : (EventIncomingUiEvent) -> Unit {
    override fun invoke(it: EventIncomingUiEvent) {
        // no-op listener
    }
}
