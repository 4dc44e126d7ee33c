/*
 * Entities are visible for every section filter except a RemoteFilter whose filterId is null.
 */
package com.meldalor.top.domain.usecase

import com.meldalor.top.domain.TopSectionFilter

import io.reactivex.functions.Function

internal object TopUCRxEntitiesVisibleClosure : Function<TopSectionFilter, Boolean> {
    override fun apply(section: TopSectionFilter) =
        !(section is TopSectionFilter.RemoteFilter && section.filterId == null)
}
