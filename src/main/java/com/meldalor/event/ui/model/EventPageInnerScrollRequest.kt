/*
 * Requests scrolling to a position inside the tab identified by tabId.
 */
package com.meldalor.event.ui.model

data class EventPageInnerScrollRequest(
    val tabId: String,
    val position: Int
)
