/*
 * Declares the view model contract that receives the filter chip chosen in
 * TabletGetMoneyFiltersFragment.
 */
package com.meldalor.tablet.ui.viewmodel

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.tablet.ui.view.fragment.TabletGetMoneyFiltersFragment

interface ITabletGetMoneyFiltersViewModel : IViewModel {

    fun onFilterChipSelected(type: TabletGetMoneyFiltersFragment.FilterChip)
}
