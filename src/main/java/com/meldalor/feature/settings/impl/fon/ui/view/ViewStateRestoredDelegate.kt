/*
 * Applies visual settings callbacks to the settings fragment's views. The mode decides whether the
 * discipline filter widget and the confirm and reset buttons are shown, and a theme change goes
 * through the fragment's theme manager. The view model is cast to IVisualSettingsVMDelegate for
 * the base class, so construction throws if it does not implement that interface.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import android.view.View
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.feature.settings.impl.fon.ui.viewmodel.ISettingsViewModel
import com.meldalor.visualsettings.commons.data.VisualSettingsMode
import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsVMDelegate
import com.meldalor.visualsettings.impl.fon.ui.delegate.VisualSettingsViewDelegate

internal class ViewStateRestoredDelegate(
	private val fragment: SettingsFragment,
	model: ISettingsViewModel,
) : VisualSettingsViewDelegate(model as IVisualSettingsVMDelegate) {

	override fun updateMode(mode: VisualSettingsMode) {
		when (mode) {
			VisualSettingsMode.MAIN -> {
				with(fragment.disciplineFilterWidget) {
					// Only MAIN clears the filter widget; SELECT_DISCIPLINES just shows it again
					// without clearing.
					clear()
					// Visibility is written only when it differs, so repeated updates leave
					// settled views untouched.
					if(!isGone) {
						visibility = View.GONE
					}
				}
				with(fragment.confirmButton) {
					if(!isGone) {
						visibility = View.GONE
					}
				}
				with(fragment.resetButton) {
					if(!isGone) {
						visibility = View.GONE
					}
				}
			}
			VisualSettingsMode.SELECT_DISCIPLINES -> {
				with(fragment.disciplineFilterWidget) {
					if(!isVisible) {
						visibility = View.VISIBLE
					}
				}
				with(fragment.confirmButton) {
					if(!isVisible) {
						visibility = View.VISIBLE
					}
				}
				with(fragment.resetButton) {
					if(!isVisible) {
						visibility = View.VISIBLE
					}
				}
			}
			else -> {}
		}
	}

	override fun changeTheme(themeID: String) {
		// requireActivity throws when the fragment is detached, so theme changes must arrive while
		// it is attached.
		fragment.themeManager.setTheme(fragment.requireActivity(), themeID)
	}
}
