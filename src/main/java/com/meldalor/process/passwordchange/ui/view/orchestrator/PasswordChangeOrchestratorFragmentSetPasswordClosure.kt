/*
 * Returns whatever PasswordChangeSetPasswordFragment.instantiate produces on every invocation, so
 * it can serve as a no-argument fragment factory.
 */
package com.meldalor.process.passwordchange.ui.view.orchestrator

import com.meldalor.process.passwordchange.ui.view.PasswordChangeSetPasswordFragment

internal object PasswordChangeOrchestratorFragmentSetPasswordClosure : () -> PasswordChangeSetPasswordFragment {

    override fun invoke(): PasswordChangeSetPasswordFragment {
        return PasswordChangeSetPasswordFragment.instantiate()
    }
}
