/*
 * Asks for the tab strip to scroll to tabIndex, smoothly or at once.
 */
package com.meldalor.event.impl.ui.model

data class EventTabScrollRequest(
    val tabIndex: Int,
    val smoothScroll: Boolean,
)
