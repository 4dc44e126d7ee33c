/*
 * Maps the sign-up payload to a fragment screen: getFragment hands the payload straight to the
 * orchestrator fragment's instantiate factory and returns that fragment.
 */
package com.meldalor.process.signup.ui.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.process.signup.ui.data.SignUpPayload
import com.meldalor.process.signup.ui.view.orchestrator.SignUpOrchestratorFragment

class SignUpScreen(payload: SignUpPayload) : AppScreen.FragmentScreen<SignUpOrchestratorFragment, SignUpPayload>(payload) {
    override fun getFragment(payload: SignUpPayload): SignUpOrchestratorFragment {
        return SignUpOrchestratorFragment.instantiate(payload)
    }
}
