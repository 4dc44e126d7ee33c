/*
 * Declares the password recovery destination as a fragment screen; getFragment hands the payload
 * the screen was built with to the orchestrator fragment's instantiate factory.
 */
package com.meldalor.process.passwordrecovery.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.process.passwordrecovery.ui.data.PasswordRecoveryPayload
import com.meldalor.process.passwordrecovery.ui.view.orchestrator.PasswordRecoveryOrchestratorFragment

class PasswordRecoveryScreen(
    payload: PasswordRecoveryPayload
): AppScreen.FragmentScreen<PasswordRecoveryOrchestratorFragment, PasswordRecoveryPayload>(payload) {

    override fun getFragment(payload: PasswordRecoveryPayload) = PasswordRecoveryOrchestratorFragment.instantiate(payload)

}
