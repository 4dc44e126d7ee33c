/*
 * Asks to scroll to a given position within the tab matching tabId.
 */
package com.meldalor.event.impl.ui.model

data class EventPageInnerScrollRequest(
    val tabId: String,
    val position: Int,
)
