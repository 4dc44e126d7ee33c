/*
 * Supplies a fresh SignUpCompleteFragment on each call, as a no-argument factory object for the
 * complete screen.
 */
package com.meldalor.process.signup.ui.view.orchestrator

import com.meldalor.process.signup.ui.view.SignUpCompleteFragment

internal object SignUpOrchestratorFragmentShowCompleteClosure2 : () -> SignUpCompleteFragment {

    override fun invoke(): SignUpCompleteFragment {
        return SignUpCompleteFragment.instantiate()
    }
}
