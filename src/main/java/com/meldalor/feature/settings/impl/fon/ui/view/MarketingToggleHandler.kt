/*
 * Implements a two-argument function so that a marketing toggle and its new checked state reach
 * the fragment together, in that order, through acceptMarketingToggleCheckedChange.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.meldalor.feature.settings.impl.fon.domain.data.MarketingToggle

private class MarketingToggleHandler(
	private val fragment: SettingsFragment,
) : (MarketingToggle, Boolean) -> Unit {

	override fun invoke(marketingToggle: MarketingToggle, checked: Boolean) {
		fragment.acceptMarketingToggleCheckedChange(marketingToggle, checked)
	}
}
