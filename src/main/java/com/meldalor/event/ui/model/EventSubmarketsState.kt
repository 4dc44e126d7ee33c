/*
 * Submarket anchors are either hidden or listed, with an optional position to scroll to.
 */
package com.meldalor.event.ui.model

import com.meldalor.event.commons.ui.vo.eventquote.EventSubmarketAnchorVO

sealed class EventSubmarketsState {
    object Hidden : EventSubmarketsState()

    data class Data(
        val items: List<EventSubmarketAnchorVO>,
        // позиция для смещения
        val scrollToPosition: Int?,
    ) : EventSubmarketsState()
}
