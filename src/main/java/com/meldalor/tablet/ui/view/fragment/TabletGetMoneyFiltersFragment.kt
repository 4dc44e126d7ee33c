/*
 * Shows the get-money filter chips and turns each change of the checked chip into a FilterChip
 * value. createUi only inflates the layout. onViewCreated finds the chip group and installs the
 * listener, which first publishes the value on eventBus and then passes it to the view model. The
 * nested sealed FilterChip type is shared with the view model contract.
 */
package com.meldalor.tablet.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meldalor.R
import com.meldalor.core.ui.view.fragment.base.BaseFragment
import com.meldalor.tablet.ui.viewmodel.ITabletGetMoneyFiltersViewModel
import com.google.android.material.chip.ChipGroup

class TabletGetMoneyFiltersFragment : BaseFragment<ITabletGetMoneyFiltersViewModel>() {

    //region Fields
    private lateinit var filterChipGroup: ChipGroup
    //endregion

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?,
                          savedInstanceState: Bundle?): View {
        // Inflates without attaching to container; the parent is used only for layout parameters.
        val view = inflater.inflate(R.layout.f_tablet_get_money_filters, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        filterChipGroup = view.findViewById(R.id.f_tablet_get_money_filters_chip_group)

        // Any id other than the three chips, such as the value reported when no chip is checked,
        // maps to None, so receivers get one of the four values.
        filterChipGroup.setOnCheckedChangeListener { chipGroup, checkedId ->
            val selectedChip = when (checkedId) {
                R.id.f_tablet_get_money_filters_chip_active -> FilterChip.Active
                R.id.f_tablet_get_money_filters_chip_closed -> FilterChip.Closed
                R.id.f_tablet_get_money_filters_chip_processing -> FilterChip.Processing
                else -> FilterChip.None
            }

            // The event bus sees the selection before the view model does.
            eventBus.consumer.accept(selectedChip)

            viewModel.onFilterChipSelected(selectedChip)
        }
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
    }


    //region Nested types
    sealed class FilterChip {

        /**
         * Each case is a singleton object, so cases compare by identity and carry no data.
         */
        object Active : FilterChip()

        object Closed : FilterChip()

        object Processing : FilterChip()

        object None : FilterChip()
    }
    //endregion
}
