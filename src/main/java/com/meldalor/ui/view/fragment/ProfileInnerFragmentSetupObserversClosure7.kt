/*
 * Reduces a resource of profile bets and a list of filters to one Boolean, for use as an RxJava
 * BiFunction.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.ProfileBetVO
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel.Filter
import io.reactivex.functions.BiFunction

internal object ProfileInnerFragmentSetupObserversClosure7: BiFunction<Resource<List<ProfileBetVO>>, List<Filter>, Boolean> {

    /**
     * True only for a Success resource that has at least one item or any filter; for example,
     * empty data with no filters gives false.
     */
    override fun apply(
        resource: Resource<List<ProfileBetVO>>,
        filter: List<Filter>
    ): Boolean = resource is Resource.Success
        && (resource.data.isNotEmpty() || filter.isNotEmpty())
}
