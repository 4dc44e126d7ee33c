/*
 * Profile fragment for the operations mode. It hides the inherited main filter container and fills
 * the inherited secondary filter view with a fixed set of operation filters. The mode getter fixes
 * the mode this fragment reports. setupUi runs the base setup before it changes the filter views.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.view.View
import com.meldalor.R
import com.meldalor.ui.view.custom.view.FiltersView
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel.Filter
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel.Mode
import com.meldalor.android.extension.ui.gone

class ProfileOperationsFragment:
    ProfileInnerFragment() {

    companion object {

        /**
         * Builds a new instance with no arguments.
         */
        fun instantiate() = ProfileOperationsFragment()
    }

    /**
     * Returns OPERATIONS for every instance.
     */
    override val mode: Mode
        get() = Mode.OPERATIONS

    override fun setupUi(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The base setup runs first, and the filter changes below are applied after it.
        super.setupUi(view, savedInstanceState)
        // Only the secondary filters are used here, so the main filter container is hidden.
        mainFiltersContainer.gone()
        // With no context, no filters are assigned, because the context supplies the localized
        // titles.
        context?.let {
            try {
                // Eight filters in a fixed order. The first has a null title and the Any payload,
                // and each of the others pairs a string resource with its operation payload. Any
                // exception thrown while building or assigning the list is caught and ignored.
                secondaryFilters.assignFilters(
                    listOf(
                        FiltersView.Filter(title = null, payload = Filter.Secondary.Any()),
                        FiltersView.Filter(
                            title = it.getString(R.string.profile_filter_operation_bet_registered),
                            payload = Filter.Secondary.OperationAccepted()
                        ),
                        FiltersView.Filter(
                            title = it.getString(R.string.profile_filter_operation_bet_calculated),
                            payload = Filter.Secondary.OperationCalculated()
                        ),
                        FiltersView.Filter(
                            title = it.getString(R.string.profile_filter_operation_bet_lost),
                            payload = Filter.Secondary.OperationLost()
                        ),
                        FiltersView.Filter(
                            title = it.getString(R.string.profile_filter_operation_bet_sold),
                            payload = Filter.Secondary.OperationSold()
                        ),
                        FiltersView.Filter(
                            title = it.getString(R.string.profile_filter_operation_deposit),
                            payload = Filter.Secondary.OperationTopUp()
                        ),
                        FiltersView.Filter(
                            title = it.getString(R.string.profile_filter_operation_withdrawal),
                            payload = Filter.Secondary.OperationWithdraw()
                        ),
                        FiltersView.Filter(
                            title = it.getString(R.string.profile_filter_operation_superexpress_bet_registered),
                            payload = Filter.Secondary.OperationSuperexpress()
                        )
                    )
                )
            } catch (e: Exception) {}
        }
    }
}
