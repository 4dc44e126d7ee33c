/*
 * Smart filters are shown for any RemoteFilter, even one without a filterId, and hidden for every
 * other filter.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.domain.TopSectionFilter

import io.reactivex.functions.Function

internal object TopUCRxSmartFiltersVisibleClosure : Function<TopSectionFilter, Boolean> {
    override fun apply(section: TopSectionFilter) = section is TopSectionFilter.RemoteFilter
}
