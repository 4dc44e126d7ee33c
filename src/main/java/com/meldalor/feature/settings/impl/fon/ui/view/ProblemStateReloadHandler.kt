/*
 * Reloads the profile through the fragment on every call; the problem state passed in is never
 * read, so every kind of problem triggers the same reload.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.meldalor.core.api.ui.vo.ProblemStateVO

private class ProblemStateReloadHandler(
	private val fragment: SettingsFragment,
) : (ProblemStateVO) -> Unit {

	override fun invoke(problemState: ProblemStateVO) {
		fragment.reloadProfile()
	}
}
