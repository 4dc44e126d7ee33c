/*
 * Asks to scroll to the page at pageIndex, either smoothly or instantly.
 */
package com.meldalor.event.impl.ui.model

data class EventPageScrollRequest(
    val pageIndex: Int,
    val smoothScroll: Boolean,
)
