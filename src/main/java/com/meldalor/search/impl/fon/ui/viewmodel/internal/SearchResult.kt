/*
 * Models search output for the view: a finished query with its text and save-to-recent flag, or an
 * unfinished state that carries only targets, items and expansion.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.search.impl.fon.ui.data.SearchCompoundUpdateBundle
import com.meldalor.search.impl.fon.ui.holder.SearchTargetVO

sealed class SearchResult {
    abstract val targets: List<SearchTargetVO>
    abstract val items: List<IViewObject>
    /**
     * Nullable, so a result can carry no expansion set at all rather than an empty one.
     */
    abstract val expandedTournamentIds: Set<Int>?
    abstract val shouldShowLiveOnlyToggle: Boolean
    abstract val bundle: SearchCompoundUpdateBundle
    abstract val couponModeBarCanBeVisible: Boolean
    abstract val requiresDelayedUpdate: Boolean

    data class QueryCompleted(
        val query: String,
        val shouldSaveToRecent: Boolean,
        override val bundle: SearchCompoundUpdateBundle,
        override val targets: List<SearchTargetVO>,
        override val items: List<IViewObject>,
        override val expandedTournamentIds: Set<Int>?,
        override val shouldShowLiveOnlyToggle: Boolean,
        override val requiresDelayedUpdate: Boolean,
        override val couponModeBarCanBeVisible: Boolean,
    ) : SearchResult()

    /**
     * These body overrides sit outside the primary constructor, so they take no part in equals,
     * hashCode or copy.
     */
    data class QueryUncompleted(
        override val targets: List<SearchTargetVO>,
        override val items: List<IViewObject>,
        override val expandedTournamentIds: Set<Int>?,
        override val couponModeBarCanBeVisible: Boolean,
    ): SearchResult() {
        /**
         * Builds a new default bundle on every read, so repeated reads return distinct instances.
         */
        override val bundle: SearchCompoundUpdateBundle
            get() = SearchCompoundUpdateBundle()
        override val shouldShowLiveOnlyToggle: Boolean
            get() = false
        override val requiresDelayedUpdate: Boolean
            get() = false
    }
}
