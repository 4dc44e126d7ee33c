/*
 * Forwards the chosen visual event mode to the fragment's onVisualEventModeClickListener without
 * inspecting or altering it.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.meldalor.visualsettings.api.VisualEventMode

private class VisualEventModeClickHandler(
	private val fragment: SettingsFragment,
) : (VisualEventMode) -> Unit {

	override fun invoke(mode: VisualEventMode) {
		fragment.onVisualEventModeClickListener(mode)
	}
}
