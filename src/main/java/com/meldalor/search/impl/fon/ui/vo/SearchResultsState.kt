/*
 * Bundles one snapshot of search results for the UI: the targets, the list items and three display
 * flags, with value equality.
 */
package com.meldalor.search.impl.fon.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.search.impl.fon.ui.holder.SearchTargetVO

data class SearchResultsState(
    val targets: List<SearchTargetVO>,
    val items: List<IViewObject>,
    val shouldShowLiveOnlyToggle: Boolean,
    val requiresDelayedUpdate: Boolean,
    val couponModeBarCanBeVisible: Boolean
)
