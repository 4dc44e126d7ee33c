/*
 * Wraps PinSettingsFragment as a navigation screen that carries a PinSettingsPayload.
 */
package com.meldalor.pinsettings.impl.ui.screen

import com.meldalor.core.commons.payload.PinSettingsPayload
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.pinsettings.impl.ui.view.PinSettingsFragment

class PinSettingsScreen(
    payload: PinSettingsPayload
): AppScreen.FragmentScreen<PinSettingsFragment, PinSettingsPayload>(payload) {

    /**
     * The fragment is built through its instantiate factory, which receives the payload.
     */
    override fun getFragment(payload: PinSettingsPayload) = PinSettingsFragment.instantiate(payload)

}
