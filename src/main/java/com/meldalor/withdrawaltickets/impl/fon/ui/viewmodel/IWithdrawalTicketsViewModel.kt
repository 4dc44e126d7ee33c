/*
 * Declares the view model contract for the withdrawal tickets list: observable items and filter
 * state, filter selection and data fetching, with footer handling inherited from
 * IFooterVMDelegate.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.withdrawaltickets.impl.fon.ui.data.WithdrawalFiltersState
import com.meldalor.withdrawaltickets.impl.fon.ui.model.WithdrawalFilterItem

interface IWithdrawalTicketsViewModel : IViewModel, IFooterVMDelegate {
    val items: LiveData<List<IViewObject>>
    val filtersState: LiveData<WithdrawalFiltersState>

    fun selectFilter(filter: WithdrawalFilterItem)
    fun fetchData()
}
