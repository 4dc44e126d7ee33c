/*
 * Search outcomes for a list: QueryCompleted carries the query and a recent-save flag along with
 * its items, while QueryUncompleted carries only the items to show.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel.data

import com.meldalor.core.api.ui.vo.IViewObject

sealed class SearchResult(open val items: List<IViewObject>) {

    data class QueryCompleted(
        val query: String,
        val shouldSaveToRecent: Boolean,
        override val items: List<IViewObject>,
    ) : SearchResult(items)

    data class QueryUncompleted(override val items: List<IViewObject>) : SearchResult(items)
}
