/*
 * Declares the view model contract through which the get-money filters screen reports which filter
 * chip the user picked.
 */
package com.meldalor.tablet.ui.viewmodel.contract

import com.meldalor.tablet.ui.view.fragment.TabletGetMoneyFiltersFragment
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ITabletGetMoneyFiltersViewModel : IViewModel {

    fun onFilterChipSelected(type: TabletGetMoneyFiltersFragment.FilterChip)

}
