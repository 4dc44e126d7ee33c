/*
 * Search list items, either for an unfinished query or for a completed one that carries its text
 * and whether to save it to recent.
 */
package com.meldalor.helpcenter.ui.viewmodel.data

import com.meldalor.android.ui.vo.IViewObject

sealed class SearchResult(
    open val items: List<IViewObject>
) {
    data class QueryUncompleted(
        override val items: List<IViewObject>
    ) : SearchResult(items)
    data class QueryCompleted(
        val query: String,
        val shouldSaveToRecent: Boolean,
        override val items: List<IViewObject>
    ) : SearchResult(items)
}
