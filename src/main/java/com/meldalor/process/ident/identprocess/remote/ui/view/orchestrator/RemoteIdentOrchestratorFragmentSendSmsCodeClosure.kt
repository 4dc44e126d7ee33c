/*
 * Factory object that returns a new SMS code fragment from its instantiate method every time it is
 * invoked.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentSendSmsCodeFragment

internal object RemoteIdentOrchestratorFragmentSendSmsCodeClosure: () -> RemoteIdentSendSmsCodeFragment {
    override fun invoke() = RemoteIdentSendSmsCodeFragment.instantiate()
}
