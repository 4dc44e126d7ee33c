/*
 * Requests switching to a page index, optionally with smooth scrolling.
 */
package com.meldalor.event.ui.model

data class EventPageScrollRequest(
    val pageIndex: Int,
    val smoothScroll: Boolean
)
