/*
 * Page of view objects with an optional scroll position, a prefix, and flags for anchors and
 * submarkets.
 */
package com.meldalor.event.impl.ui.model

import com.meldalor.core.api.ui.vo.IViewObject

data class EventQuotesPage(
    override val id: String,
    val items: List<IViewObject>,
    val scrollToPosition: Int? = null,
    val isFastScroll: Boolean = true,
    val prefix: String = "",
    val showAnchors: Boolean = false,
    val areSubmarketsPresent: Boolean = false,
) : EventPage() {
    /**
     * True only for the ids "empty", "loading" and "error"; any other id gives false.
     */
    val isReservedPage: Boolean
        get () = when (id) {
            "empty", "loading", "error" -> true
            else -> false
        }
}
