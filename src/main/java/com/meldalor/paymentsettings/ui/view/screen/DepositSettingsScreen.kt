/*
 * Navigation screen for deposit settings that builds its container fragment from a payload.
 */
package com.meldalor.paymentsettings.ui.view.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.paymentsettings.ui.view.DepositSettingsContainerFragment
import com.meldalor.paymentsettings.ui.view.data.DepositSettingsPayload

class DepositSettingsScreen(
    payload: DepositSettingsPayload
): AppScreen.FragmentScreen<DepositSettingsContainerFragment, DepositSettingsPayload>(payload) {

    /**
     * The fragment is built from the payload given to this call, through the fragment's
     * instantiate factory.
     */
    override fun getFragment(payload: DepositSettingsPayload) =
        DepositSettingsContainerFragment.instantiate(payload)
}
