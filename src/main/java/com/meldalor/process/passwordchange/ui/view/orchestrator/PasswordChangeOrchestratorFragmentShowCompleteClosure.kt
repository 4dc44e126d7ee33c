/*
 * Returns whatever PasswordChangeCompleteFragment.instantiate produces on every invocation, so it
 * can serve as a no-argument fragment factory.
 */
package com.meldalor.process.passwordchange.ui.view.orchestrator

import com.meldalor.process.passwordchange.ui.view.PasswordChangeCompleteFragment

internal object PasswordChangeOrchestratorFragmentShowCompleteClosure : () -> PasswordChangeCompleteFragment {

    override fun invoke(): PasswordChangeCompleteFragment {
        return PasswordChangeCompleteFragment.instantiate()
    }
}
