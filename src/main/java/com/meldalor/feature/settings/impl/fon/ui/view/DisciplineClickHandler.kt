/*
 * Forwards a clicked discipline id unchanged to the settings fragment's discipline click listener.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

private class DisciplineClickHandler(
	private val fragment: SettingsFragment,
) : (Int) -> Unit {

	override fun invoke(disciplineId: Int) {
		fragment.onDisciplineClickListener(disciplineId)
	}
}
