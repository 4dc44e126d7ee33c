/*
 * Stateless factory that builds a new SMS-code fragment through its instantiate method on each
 * call.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendSmsCodeFragment

internal object GosuslugiIdentOrchestratorFragmentSendSmsCodeClosure : Function0<GosuslugiIdentSendSmsCodeFragment> {
    override fun invoke() =
        GosuslugiIdentSendSmsCodeFragment.instantiate()
}
