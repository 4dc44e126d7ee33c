/*
 * Declares the results screen's view model contract: load results, set a date and a filter state,
 * and observe the result rows and whether the filter is enabled and visible. Footer behaviour
 * comes from IFooterVMDelegate.
 */
package com.meldalor.feature.results.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.results.commons.domain.IFilterState
import com.meldalor.feature.results.commons.network.model.ResultDiscipline
import com.meldalor.footer.api.ui.IFooterVMDelegate

interface IResultsViewModel : IViewModel, IFooterVMDelegate {
    fun loadResults()
    fun setDate(date: Long)
    fun clearFilter()
    /**
     * Nullable, so callers must handle the case where there is no discipline list.
     */
    val disciplines: List<ResultDiscipline>?

    fun getFilterState(): IFilterState
    fun setFilterState(state: IFilterState)
    val resultItems: LiveData<List<IViewObject>>

    val isFilterEnabled: LiveData<Boolean>
    val isFilterVisible: LiveData<Boolean>
}
