/*
 * Holds the quote pages with an optional pending scroll request and a full-content flag. The
 * companion builds a loading placeholder.
 */
package com.meldalor.event.ui.model

import com.meldalor.core.ui.holder.LoadingVO

data class EventPagesState(
    val pages: List<EventQuotesPage>,
    val pageScrollRequest: EventPageScrollRequest? = null,
    val isFullContent: Boolean = false
) {
    companion object {
        /**
         * Produces one page keyed "loading" that holds only LoadingVO, with no scroll request and
         * isFullContent false.
         */
        fun loadingState() = EventPagesState(
            pages = listOf(
                EventQuotesPage("loading", listOf(LoadingVO))
            )
        )
    }
}
