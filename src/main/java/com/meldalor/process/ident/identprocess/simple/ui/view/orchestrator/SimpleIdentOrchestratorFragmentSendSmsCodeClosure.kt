/*
 * Supplies a new SimpleIdentSendSmsCodeFragment on each call, as a no-argument function object
 * usable wherever a fragment factory is expected.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendSmsCodeFragment

internal object SimpleIdentOrchestratorFragmentSendSmsCodeClosure :
    () -> SimpleIdentSendSmsCodeFragment {

    override operator fun invoke(): SimpleIdentSendSmsCodeFragment {
        return SimpleIdentSendSmsCodeFragment.instantiate()
    }
}
