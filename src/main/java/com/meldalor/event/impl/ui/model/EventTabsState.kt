/*
 * The tabs section is either hidden or shows its tab items.
 */
package com.meldalor.event.impl.ui.model

import com.meldalor.event.commons.ui.vo.eventquote.EventTabItemVO

sealed class EventTabsState {
    /**
     * special state for tabs section
     * */
    object Hidden : EventTabsState()

    /**
     * tabScrollRequest defaults to null, so no scroll request is required.
     */
    data class Data(
        val items: List<EventTabItemVO>,
        val tabScrollRequest: EventTabScrollRequest? = null
    ) : EventTabsState()
}
