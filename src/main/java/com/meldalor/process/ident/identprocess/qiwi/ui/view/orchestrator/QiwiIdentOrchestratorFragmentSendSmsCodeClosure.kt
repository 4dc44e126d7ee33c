/*
 * Function object that, on each call, returns the fragment from
 * QiwiIdentSendSmsCodeFragment.instantiate(); it takes no arguments and holds no state.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendSmsCodeFragment

internal object QiwiIdentOrchestratorFragmentSendSmsCodeClosure : () -> QiwiIdentSendSmsCodeFragment {
    override fun invoke(): QiwiIdentSendSmsCodeFragment {
        return QiwiIdentSendSmsCodeFragment.instantiate()
    }
}
