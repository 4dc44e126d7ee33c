/*
 * Singleton header-event callback whose invoke drops every InternalEventHeaderUiEvent it receives
 * and touches no state.
 */
package com.meldalor.event.impl.ui.view

import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent

object RemovePortraitHeaderEventIgnore : (InternalEventHeaderUiEvent) -> Unit {
    override fun invoke(it: InternalEventHeaderUiEvent) {
        // no-op listener
    }
}
