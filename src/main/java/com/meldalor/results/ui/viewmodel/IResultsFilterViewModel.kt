/*
 * Contract for the results filter screen: filter rows and the select-all label are exposed as
 * LiveData, next to the filter state that checking and select-all change.
 */
package com.meldalor.results.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.results.ui.domain.FilterItem
import com.meldalor.results.ui.domain.IFilterState

interface IResultsFilterViewModel : IViewModel {
    val filterItems: LiveData<List<IViewObject>>
    val filterBtnText: LiveData<StringVO>
    val filterState: IFilterState

    fun setFilterItemChecked(filterItem: FilterItem, isChecked: Boolean)

    fun selectUnSelectAll()
}
