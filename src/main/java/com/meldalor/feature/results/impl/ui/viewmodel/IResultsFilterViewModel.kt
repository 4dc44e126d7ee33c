/*
 * Declares the filter screen's view model contract: toggle single items or all of them, observe
 * the item rows and the select-all button label, and read the current filter state.
 */
package com.meldalor.feature.results.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.results.commons.domain.FilterItem
import com.meldalor.feature.results.commons.domain.IFilterState

interface IResultsFilterViewModel : IViewModel {
    fun setFilterItemChecked(filterItem: FilterItem, isChecked: Boolean)
    fun selectUnSelectAll()
    val filterItems: LiveData<List<IViewObject>>
    val filterBtnText: LiveData<IStringVO>
    val filterState: IFilterState
}
