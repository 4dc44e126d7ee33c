/*
 * Navigation screen that carries a password-change payload and turns it into the orchestrator
 * fragment on request.
 */
package com.meldalor.passwordchange.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.passwordchange.api.ui.data.PasswordChangePayload
import com.meldalor.passwordchange.impl.fon.ui.view.orchestrator.PasswordChangeOrchestratorFragment

class PasswordChangeScreen(payload: PasswordChangePayload) :
    AppScreen.FragmentScreen<PasswordChangeOrchestratorFragment, PasswordChangePayload>(payload) {

    /**
     * Builds a new orchestrator fragment from the given payload on every call.
     */
    override fun getFragment(payload: PasswordChangePayload): PasswordChangeOrchestratorFragment {
        return PasswordChangeOrchestratorFragment.instantiate(payload)
    }
}
