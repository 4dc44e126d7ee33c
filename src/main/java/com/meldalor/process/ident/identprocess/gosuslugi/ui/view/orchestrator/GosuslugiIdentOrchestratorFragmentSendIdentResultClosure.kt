/*
 * Stateless factory that builds a new send-ident-result fragment through its instantiate method on
 * each call.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendIdentResultFragment

internal object GosuslugiIdentOrchestratorFragmentSendIdentResultClosure :
    Function0<GosuslugiIdentSendIdentResultFragment> {

    override fun invoke() =
        GosuslugiIdentSendIdentResultFragment.instantiate()
}
