/*
 * Forwards a chosen Locale to the fragment's locale click listener, adding no logic of its own.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import java.util.Locale

private class LocaleClickHandler(
	private val fragment: SettingsFragment,
) : (Locale) -> Unit {

	override fun invoke(locale: Locale) {
		fragment.onLocaleClickListener(locale)
	}
}
