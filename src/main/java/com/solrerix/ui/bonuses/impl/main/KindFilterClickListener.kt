/*
 * Forwards a tapped filter to the bonuses view model; a payload that is not a
 * RewardsKindFilterType reaches onKindFilterChanged as null.
 */
package com.solrerix.ui.bonuses.impl.main

import com.solrerix.ui.bonuses.impl.main.data.filters.RewardsKindFilterType
import com.meldalor.core.impl.fon.ui.widget.FilterType

internal class KindFilterClickListener(private val fragment: BonusesFragment) : (FilterType<*>) -> Unit {

    override fun invoke(type: FilterType<*>) {
        fragment.viewModel.onKindFilterChanged(type.payload as? RewardsKindFilterType)
    }
}
