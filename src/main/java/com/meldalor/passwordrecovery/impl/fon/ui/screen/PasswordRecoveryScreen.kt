/*
 * Navigation screen for password recovery that keeps the payload and builds the orchestrator
 * fragment from it on request.
 */
package com.meldalor.passwordrecovery.impl.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.passwordrecovery.api.ui.data.PasswordRecoveryPayload
import com.meldalor.passwordrecovery.impl.fon.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment

class PasswordRecoveryScreen(payload: PasswordRecoveryPayload) : AppScreen.FragmentScreen<PasswordRecoveryOrchestratorFragment, PasswordRecoveryPayload>(payload) {
    override fun getFragment(payload: PasswordRecoveryPayload): PasswordRecoveryOrchestratorFragment {
        // Uses the payload passed to this method, handing it to the fragment's factory.
        return PasswordRecoveryOrchestratorFragment.instantiate(payload)
    }
}
