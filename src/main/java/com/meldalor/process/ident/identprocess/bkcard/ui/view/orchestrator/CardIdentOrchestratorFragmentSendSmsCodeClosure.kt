/*
 * Fragment factory that calls the SMS-code fragment's instantiate method on each invocation; being
 * an object, it keeps no state.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentSendSmsCodeFragment

internal object CardIdentOrchestratorFragmentSendSmsCodeClosure : () -> CardIdentSendSmsCodeFragment {

    override fun invoke(): CardIdentSendSmsCodeFragment =
        CardIdentSendSmsCodeFragment.instantiate()
}
