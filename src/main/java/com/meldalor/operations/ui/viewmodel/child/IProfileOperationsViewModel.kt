/*
 * Operations tab counterpart of the bets contract, with one filter list instead of primary and
 * secondary lists, plus a selected count, container visibility and a selection method.
 */
package com.meldalor.operations.ui.viewmodel.child

import androidx.lifecycle.LiveData
import com.meldalor.operations.domain.filter.OperationFilterPayload
import com.meldalor.operations.ui.vo.filter.ProfileOperationsFiltersInfo

interface IProfileOperationsViewModel : IProfileInnerViewModel {
    val filtersInfo: LiveData<ProfileOperationsFiltersInfo>
    val selectedFiltersCount: LiveData<Int>
    val isFiltersContainerVisible: LiveData<Boolean>


    val isTablet: Boolean
    fun selectPrimaryFilters(filters: List<OperationFilterPayload>)
}
