/*
 * Implements the filter view model on BaseViewModelOld, passing the RxEnvironment to it; chip
 * selections from the fragment arrive at onFilterChipSelected.
 */
package com.meldalor.tablet.ui.viewmodel

import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.RxEnvironment
import com.meldalor.tablet.ui.view.fragment.TabletGetMoneyFiltersFragment

class TabletGetMoneyFiltersViewModel(
        rx: RxEnvironment
) : BaseViewModelOld(rx), ITabletGetMoneyFiltersViewModel {

    override fun onFilterChipSelected(type: TabletGetMoneyFiltersFragment.FilterChip) {
    }
}
