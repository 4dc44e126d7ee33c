/*
 * Backs the filter screen by editing the filterState passed in, in place, against a fixed
 * discipline list. Each change updates the state first, then recomputes the select-all button
 * label from it. Only select-all also rebuilds the row list.
 */
package com.meldalor.results.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.results.ui.domain.FilterItem
import com.meldalor.results.ui.domain.IFilterState
import com.meldalor.results.ui.utils.FilterUtils
import com.meldalor.sdk.results.model.ResultDiscipline

class ResultsFilterViewModel(
        scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        val disciplines: List<ResultDiscipline>,
        override val filterState: IFilterState
) : BaseViewModel(scopesProvider, schedulerProvider), IResultsFilterViewModel {

    /**
     * Rows are built once from the initial state; single toggles leave this list untouched.
     */
    override val filterItems: MutableLiveData<List<IViewObject>> = MutableLiveData(FilterUtils.buildFilterItemsVO(disciplines, filterState))
    override val filterBtnText: MutableLiveData<StringVO> = MutableLiveData()

    init {
        setupFilterBtnText()
    }

    override fun setFilterItemChecked(filterItem: FilterItem, isChecked: Boolean) {
        filterState.setFilterItemChecked(filterItem, isChecked)
        setupFilterBtnText()
    }

    override fun selectUnSelectAll() {
        // Toggles as a whole: with 3 disciplines, both statuses on and 3 selected, everything is
        // cleared; any gap makes everything checked.
        if (isAllSelected()) {
            filterState.setAllUnChecked()
        } else {
            filterState.setAllChecked(disciplines)
        }
        setupFilterBtnText()
        filterItems.value = FilterUtils.buildFilterItemsVO(disciplines, filterState)
    }

    private fun isAllSelected(): Boolean {
        // Compares only counts, so any selection of the same size as disciplines counts as
        // complete.
        return filterState.isActiveStatus && filterState.isFinishedStatus && filterState.selectedDiscipline.size == disciplines.size
    }

    private fun setupFilterBtnText() {
        filterBtnText.value = if (isAllSelected()) StringVO.Resource(R.string.action_un_select_all) else StringVO.Resource(R.string.action_select_all)
    }
}
