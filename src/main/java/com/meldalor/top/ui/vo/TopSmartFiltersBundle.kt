/*
 * Either hides smart filters or lists them together with a selected filter, which may be null.
 */
package com.meldalor.top.ui.vo

sealed class TopSmartFiltersBundle {

    object Hidden : TopSmartFiltersBundle()

    data class Shown(
            val smartFilters: List<TopSmartFilter>,
            val selectedSmartFilter: TopSmartFilter?
    ) : TopSmartFiltersBundle()

}
