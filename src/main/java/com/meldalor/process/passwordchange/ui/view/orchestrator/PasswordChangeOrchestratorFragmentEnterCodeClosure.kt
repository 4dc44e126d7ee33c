/*
 * Returns whatever PasswordChangeEnterCodeFragment.instantiate produces on every invocation, so it
 * can serve as a no-argument fragment factory.
 */
package com.meldalor.process.passwordchange.ui.view.orchestrator

import com.meldalor.process.passwordchange.ui.view.PasswordChangeEnterCodeFragment

internal object PasswordChangeOrchestratorFragmentEnterCodeClosure : () -> PasswordChangeEnterCodeFragment {

    override fun invoke(): PasswordChangeEnterCodeFragment {
        return PasswordChangeEnterCodeFragment.instantiate()
    }
}
