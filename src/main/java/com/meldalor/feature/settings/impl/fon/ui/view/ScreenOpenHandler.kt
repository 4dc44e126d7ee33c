/*
 * Passes a navigation screen payload to the fragment's openScreen, leaving how the screen opens to
 * the fragment.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.meldalor.navigation.api.screen.BaseScreenPayload

private class ScreenOpenHandler(
	private val fragment: SettingsFragment,
) : (BaseScreenPayload) -> Unit {

	override fun invoke(payload: BaseScreenPayload) {
		fragment.openScreen(payload)
	}
}
