/*
 * Tabs are either Hidden, with no payload, or Data holding items plus a scroll request defaulting
 * to null.
 */
package com.meldalor.event.ui.vo

import com.meldalor.event.ui.holder.eventquote.EventTabItemVO
import com.meldalor.event.ui.model.EventTabScrollRequest

sealed class EventTabsState {
    object Hidden : EventTabsState()

    data class Data(
        val items: List<EventTabItemVO>,
        val tabScrollRequest: EventTabScrollRequest? = null,
    ) : EventTabsState()
}
