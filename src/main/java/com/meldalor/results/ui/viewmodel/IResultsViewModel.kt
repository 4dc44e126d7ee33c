/*
 * Contract for the results list screen: a date and a filter state drive the loaded and filtered
 * result rows, and disciplines come from the last loaded response.
 */
package com.meldalor.results.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.results.ui.domain.IFilterState
import com.meldalor.sdk.results.model.ResultDiscipline

interface IResultsViewModel : IViewModel {

    val disciplines: List<ResultDiscipline>?
    val isFilterEnabled: LiveData<Boolean>
    val resultItems: LiveData<List<IViewObject>>

    fun getFilterState(): IFilterState

    fun setFilterState(state: IFilterState)

    fun setDate(date: Long)

    fun clearFilter()

    fun loadResults()
}
