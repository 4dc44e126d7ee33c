/*
 * The submarket anchors section is either hidden or shown with its items.
 */
package com.meldalor.event.impl.ui.model

import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO

sealed class EventSubmarketsState {
    /**
     * special state for submarkets section
     * */
    object Hidden : EventSubmarketsState()

    /**
     * scrollToPosition is nullable, so a Data state may carry no scroll target.
     */
    data class Data(
        val items: List<EventSubmarketAnchorVO>,
        val scrollToPosition: Int?,
        val isSmoothScroll: Boolean
    ) : EventSubmarketsState()
}
