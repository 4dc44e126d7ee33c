/*
 * Forwards each checked value it receives to the fragment's hide-bet-profit change listener.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

private class HideBetProfitChangeHandler(
	private val fragment: SettingsFragment,
) : (Boolean) -> Unit {

	override fun invoke(checked: Boolean) {
		fragment.onHideBetProfitChangeClickListener(checked)
	}
}
