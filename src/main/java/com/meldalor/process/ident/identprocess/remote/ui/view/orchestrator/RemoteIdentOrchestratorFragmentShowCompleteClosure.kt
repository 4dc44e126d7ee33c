/*
 * Factory object that builds the completion fragment on each call, always passing a newly
 * constructed default RemoteIdentCompletePayload to its instantiate method.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.remote.ui.data.RemoteIdentCompletePayload
import com.meldalor.process.ident.identprocess.remote.ui.view.RemoteIdentCompleteFragment

internal object RemoteIdentOrchestratorFragmentShowCompleteClosure: () -> RemoteIdentCompleteFragment {
    override fun invoke() = RemoteIdentCompleteFragment.instantiate(RemoteIdentCompletePayload())
}
