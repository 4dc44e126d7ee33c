/*
 * Supplies a fresh SignUpSendSmsCodeFragment on each call, as a no-argument factory object usable
 * wherever a fragment-producing function is expected.
 */
package com.meldalor.process.signup.ui.view.orchestrator

import com.meldalor.process.signup.ui.view.SignUpSendSmsCodeFragment

internal object SignUpOrchestratorFragmentSendSmsCodeClosure : () -> SignUpSendSmsCodeFragment {

    override fun invoke(): SignUpSendSmsCodeFragment {
        return SignUpSendSmsCodeFragment.instantiate()
    }
}
