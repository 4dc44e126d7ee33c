/*
 * Navigation screen entry for the phone change flow: the payload goes to the FragmentScreen
 * constructor, and getFragment turns a payload into the orchestrator fragment through its
 * instantiate factory.
 */
package com.meldalor.process.phonechange.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.process.phonechange.ui.data.PhoneChangePayload
import com.meldalor.process.phonechange.ui.view.orchestrator.PhoneChangeOrchestratorFragment

class PhoneChangeScreen(payload: PhoneChangePayload) :
        AppScreen.FragmentScreen<PhoneChangeOrchestratorFragment, PhoneChangePayload>(payload) {

    override fun getFragment(payload: PhoneChangePayload): PhoneChangeOrchestratorFragment {
        return PhoneChangeOrchestratorFragment.instantiate(payload)
    }
}
