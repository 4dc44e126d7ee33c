/*
 * Two sealed variants both expose items, so callers can read items without matching on the
 * variant.
 */
package com.meldalor.search.ui.viewmodel.internal

import com.meldalor.android.ui.vo.IViewObject

sealed class SearchResult(
    open val items: List<IViewObject>
) {
    internal data class QueryCompleted(
        val query: String,
        val shouldSaveToRecent: Boolean,
        override val items: List<IViewObject>
    ) : SearchResult(items)

    /**
     * Carries only items, with no query text or save flag.
     */
    internal data class QueryUncompleted(
        override val items: List<IViewObject>
    ) : SearchResult(items)
}
