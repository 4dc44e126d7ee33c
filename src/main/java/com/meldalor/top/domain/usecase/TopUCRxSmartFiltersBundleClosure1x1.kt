/*
 * Wraps smart filters in a Shown bundle. The selected filter is the first one flagged isSelected,
 * or null when none is flagged or the list is empty.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.ui.vo.TopSmartFilter
import com.meldalor.top.ui.vo.TopSmartFiltersBundle

import io.reactivex.functions.Function

internal object TopUCRxSmartFiltersBundleClosure1x1 : Function<List<TopSmartFilter>, TopSmartFiltersBundle.Shown> {
    override fun apply(smartFilters: List<TopSmartFilter>) = TopSmartFiltersBundle.Shown(
        smartFilters,
        smartFilters.firstOrNull { filter -> filter.isSelected } // TODO: think of comletely safe null-safety
    )
}
