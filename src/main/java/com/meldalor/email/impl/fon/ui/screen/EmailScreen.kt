/*
 * Navigation screen for the email flow. Given an EmailPayload, it builds the orchestrator fragment
 * through EmailOrchestratorFragment.instantiate with that same payload.
 */
package com.meldalor.email.impl.fon.ui.screen

import com.meldalor.email.api.ui.data.EmailPayload
import com.meldalor.email.impl.fon.ui.view.orchestrator.EmailOrchestratorFragment
import com.meldalor.navigation.api.screen.AppScreen

class EmailScreen(payload: EmailPayload) : AppScreen.FragmentScreen<EmailOrchestratorFragment, EmailPayload>(payload) {

    override fun getFragment(payload: EmailPayload): EmailOrchestratorFragment = EmailOrchestratorFragment.instantiate(payload)
}
