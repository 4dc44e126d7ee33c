/*
 * Navigation screen that builds a DepositSettingsContainerFragment for a DepositSettingsPayload.
 * AppScreen.FragmentScreen supplies the payload to getFragment, which passes it straight to the
 * fragment's instantiate factory.
 */
package com.meldalor.paymentsettings.impl.fon.ui.view.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.paymentsettings.api.ui.data.DepositSettingsPayload
import com.meldalor.paymentsettings.impl.fon.ui.view.DepositSettingsContainerFragment

class DepositSettingsScreen(payload: DepositSettingsPayload) :
    AppScreen.FragmentScreen<DepositSettingsContainerFragment, DepositSettingsPayload>(payload) {

    override fun getFragment(payload: DepositSettingsPayload): DepositSettingsContainerFragment {
        return DepositSettingsContainerFragment.instantiate(payload)
    }
}
