/*
 * Navigation screen for the phone-change flow: the constructor payload goes to the generic
 * fragment-screen base, and getFragment builds the orchestrator fragment from a payload through
 * its instantiate factory.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.phonechange.api.ui.data.PhoneChangePayload
import com.meldalor.phonechange.impl.fon.ru.ui.view.orchestrator.PhoneChangeOrchestratorFragment

class PhoneChangeScreen(
    payload: PhoneChangePayload
) :
    AppScreen.FragmentScreen<PhoneChangeOrchestratorFragment, PhoneChangePayload>(payload) {
    override fun getFragment(payload: PhoneChangePayload): PhoneChangeOrchestratorFragment {
        return PhoneChangeOrchestratorFragment.instantiate(payload)
    }
}
