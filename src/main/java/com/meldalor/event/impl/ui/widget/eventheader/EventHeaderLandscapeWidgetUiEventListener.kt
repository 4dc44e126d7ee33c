/*
 * A singleton handler that accepts every header UI event and does nothing with it.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import com.meldalor.event.api.domain.model.InternalEventHeaderUiEvent

internal object EventHeaderLandscapeWidgetUiEventListener : (InternalEventHeaderUiEvent) -> Unit {
    override fun invoke(uiEvent: InternalEventHeaderUiEvent) {
        // не требуется реализация
    }
}
