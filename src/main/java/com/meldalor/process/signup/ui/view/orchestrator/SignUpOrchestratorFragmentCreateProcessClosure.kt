/*
 * Supplies a fresh SignUpCreateProcessFragment on each call, as a no-argument factory object
 * usable wherever a fragment-producing function is expected.
 */
package com.meldalor.process.signup.ui.view.orchestrator

import com.meldalor.process.signup.ui.view.SignUpCreateProcessFragment

internal object SignUpOrchestratorFragmentCreateProcessClosure : () -> SignUpCreateProcessFragment {

    override fun invoke(): SignUpCreateProcessFragment {
        return SignUpCreateProcessFragment.instantiate()
    }
}
