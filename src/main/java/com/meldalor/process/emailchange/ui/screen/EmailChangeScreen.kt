/*
 * Navigation screen for the email change flow: it wraps an EmailChangePayload and, when asked for
 * its fragment, builds the orchestrator fragment from the payload it is given.
 */
package com.meldalor.process.emailchange.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.process.emailchange.ui.data.EmailChangePayload
import com.meldalor.process.emailchange.ui.view.orchestrator.EmailChangeOrchestratorFragment

class EmailChangeScreen(payload: EmailChangePayload) : AppScreen.FragmentScreen<EmailChangeOrchestratorFragment, EmailChangePayload>(payload) {

    override fun getFragment(payload: EmailChangePayload) : EmailChangeOrchestratorFragment {
        return EmailChangeOrchestratorFragment.instantiate(payload)
    }
}
