/*
 * Declares the visual settings screen as a dialog, handing the payload to the base dialog screen
 * and building the dialog fragment through its instantiate factory.
 */
package com.meldalor.visualsettings.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.visualsettings.api.VisualSettingsPayload
import com.meldalor.visualsettings.impl.fon.ui.view.VisualSettingsDialogFragment

class VisualSettingsScreen(payload: VisualSettingsPayload) : BaseDialogScreen<VisualSettingsDialogFragment, VisualSettingsPayload>(payload) {

    override fun getFragment(payload: VisualSettingsPayload): VisualSettingsDialogFragment {
        // Uses the payload passed to this method, not the constructor's.
        return VisualSettingsDialogFragment.instantiate(payload)
    }

}
