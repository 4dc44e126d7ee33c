/*
 * Contract for the ticket list, exposing withdrawalItems both as a full list and as a DiffWrapper,
 * with loadItems and applyFilters as inputs.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.TicketVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.ui.viewmodel.impl.IVerificationViewModel

import io.reactivex.Observable

interface ITicketsViewModel : IVerificationViewModel, ILoadableViewModel {

    /**
     * Each Filter subclass has no fields and is neither an object nor a data class, so instances
     * compare by identity; match them with is-checks.
     */
    sealed class Filter {

        class Active : Filter()
        class Draft : Filter()
        class Closed : Filter()
        class Processing : Filter()
        class Any : Filter()
    }

    val withdrawalItems: Observable<Resource<List<TicketVO>>>

    val withdrawalItemsDiff: Observable<Resource<DiffWrapper<TicketVO>>>

    fun applyFilters(filter: Filter)

    fun loadItems(accessibleWithoutVerification: Boolean)
}
