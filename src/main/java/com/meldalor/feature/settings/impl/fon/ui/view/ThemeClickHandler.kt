/*
 * Forwards a theme id string, as received, to the fragment's theme click listener.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

private class ThemeClickHandler(
	private val fragment: SettingsFragment,
) : (String) -> Unit {

	override fun invoke(themeId: String) {
		fragment.onThemeClickListener(themeId)
	}
}
