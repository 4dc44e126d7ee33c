/*
 * Gives a boolean from a ticket resource and the list of selected filters.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.TicketVO
import com.meldalor.ui.viewmodel.contract.ITicketsViewModel

import io.reactivex.functions.BiFunction

internal object TicketsFragmentSetupOnCreateObserversClosure :
    BiFunction<Resource<List<TicketVO>>, List<ITicketsViewModel.Filter>, Boolean> {

    /**
     * The result is true only on Success, and then only if tickets exist or the first selected
     * filter is not Any. For example, empty data with filters [Any] gives false.
     */
    override fun apply(
        resource: Resource<List<TicketVO>>,
        selectedFilters: List<ITicketsViewModel.Filter>
    ): Boolean = resource is Resource.Success && (resource.data.isNotEmpty()
            || selectedFilters.isNotEmpty() && selectedFilters.first() !is ITicketsViewModel.Filter.Any)
}
