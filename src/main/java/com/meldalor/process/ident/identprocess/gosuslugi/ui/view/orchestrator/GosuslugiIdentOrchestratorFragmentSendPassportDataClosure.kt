/*
 * Stateless factory that builds a new send-passport-data fragment through its instantiate method
 * on each call.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.GosuslugiIdentSendPassportDataFragment

internal object GosuslugiIdentOrchestratorFragmentSendPassportDataClosure :
    Function0<GosuslugiIdentSendPassportDataFragment> {

    override fun invoke() =
        GosuslugiIdentSendPassportDataFragment.instantiate()
}
