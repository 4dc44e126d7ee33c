/*
 * Opens the password change flow as a screen that wraps the orchestrator fragment, which is built
 * from the payload.
 */
package com.meldalor.process.passwordchange.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangePayload
import com.meldalor.process.passwordchange.ui.view.orchestrator.PasswordChangeOrchestratorFragment

class PasswordChangeScreen(payload: PasswordChangePayload) :
    AppScreen.FragmentScreen<PasswordChangeOrchestratorFragment, PasswordChangePayload>(
        payload
    ) {

    /**
     * The payload handed to the superclass constructor comes back here to create the fragment.
     */
    override fun getFragment(payload: PasswordChangePayload): PasswordChangeOrchestratorFragment {
        return PasswordChangeOrchestratorFragment.instantiate(payload)
    }
}
