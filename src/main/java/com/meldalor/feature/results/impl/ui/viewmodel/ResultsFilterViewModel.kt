/*
 * Drives the results filter screen from a payload held in saved state. It keeps the discipline
 * list and the filter state, and after each change it rebuilds the filter rows and the select-all
 * button label into LiveData. Every change goes through the payload's own filter state object,
 * which is changed in place.
 */
package com.meldalor.feature.results.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.feature.results.commons.domain.FilterItem
import com.meldalor.feature.results.commons.domain.IFilterState
import com.meldalor.feature.results.commons.network.model.ResultDiscipline
import com.meldalor.feature.results.impl.R
import com.meldalor.feature.results.impl.ui.data.ResultsFilterPayload
import com.meldalor.feature.results.impl.ui.utils.FilterUtils
import javax.inject.Inject

class ResultsFilterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulerProvider), IResultsFilterViewModel {
    /**
     * Read during construction under the key "payload". If the key is absent, construction throws
     * and the view model cannot be created.
     */
    private val payload: ResultsFilterPayload =
        savedStateHandle.get<ResultsFilterPayload>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${ResultsFilterPayload::class.java.canonicalName} missing"
            )

    private val disciplines: List<ResultDiscipline> = payload.disciplines

    override val filterState: IFilterState = payload.filterState
    override val filterItems: MutableLiveData<List<IViewObject>> =
        MutableLiveData(FilterUtils.buildFilterItemsVO(disciplines, filterState))
    override val filterBtnText = MutableLiveData<IStringVO>()

    /**
     * Sits after the property initializers so that disciplines and filterState are already set
     * when the label is computed. Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        setupFilterBtnText()
    }

    /**
     * Rebuilds the whole row list from the state after each toggle instead of changing a single
     * row.
     */
    override fun setFilterItemChecked(filterItem: FilterItem, isChecked: Boolean) {
        filterState.setFilterItemChecked(filterItem, isChecked)
        filterItems.value = FilterUtils.buildFilterItemsVO(disciplines, filterState)
        setupFilterBtnText()
    }

    /**
     * Works on all items at once: with 4 disciplines and 4 selected, everything is unchecked; with
     * 2 of 4 selected, all 4 are checked.
     */
    override fun selectUnSelectAll() {
        if (isAllSelected()) {
            filterState.setAllUnChecked()
        } else {
            filterState.setAllChecked(disciplines)
        }
        setupFilterBtnText()
        filterItems.value = FilterUtils.buildFilterItemsVO(disciplines, filterState)
    }

    /**
     * Compares only the counts, not which disciplines are selected.
     */
    private fun isAllSelected(): Boolean {
        return filterState.selectedDiscipline.size == disciplines.size
    }

    /**
     * The label names the action a tap would take: it offers un-select-all when everything is
     * selected, and select-all otherwise.
     */
    private fun setupFilterBtnText() {
        filterBtnText.value = when {
            isAllSelected() -> IStringVO.Resource(R.string.action_un_select_all)
            else -> IStringVO.Resource(R.string.action_select_all)
        }
    }
}
