/*
 * Forwards a tapped status filter to the view model's onStatusFilterChanged.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsStatusFilterType
import com.meldalor.core.impl.fon.ui.widget.FilterType

/**
 * The as? cast passes a payload of any other type on as null.
 */
internal class StatusFilterHandler(private val fragment: BonusesFragment) : (FilterType<*>) -> Unit by {
    fragment.viewModel.onStatusFilterChanged(it.payload as? RewardsStatusFilterType)
}
