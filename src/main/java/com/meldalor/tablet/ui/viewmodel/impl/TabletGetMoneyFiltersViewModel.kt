/*
 * Provides the view model for the get-money filters screen. It passes the Rx environment to
 * BaseViewModel and implements the chip-selection contract.
 */
package com.meldalor.tablet.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.tablet.ui.view.fragment.TabletGetMoneyFiltersFragment
import com.meldalor.tablet.ui.viewmodel.contract.ITabletGetMoneyFiltersViewModel
import com.meldalor.ui.viewmodel.impl.BaseViewModel

class TabletGetMoneyFiltersViewModel(
    rx: RxEnvironment
) : BaseViewModel(rx), ITabletGetMoneyFiltersViewModel {

    override fun onFilterChipSelected(type: TabletGetMoneyFiltersFragment.FilterChip) {

    }

}
