/*
 * Captures one CompleteViewState and, when invoked, builds the completion fragment from a
 * PassportDataCompletionCompletePayload that wraps that state's identLevelLimitationsState.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.data.PassportDataCompletionCompletePayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionCompleteFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState

internal class PassportDataCompletionOrchestratorFragmentShowCompleteClosure(private val viewState: PassportDataCompletionViewState.CompleteViewState) : () -> PassportDataCompletionCompleteFragment {
    override fun invoke(): PassportDataCompletionCompleteFragment {
        // The limitations are read from the captured state at invocation time, not when this
        // object is constructed.
        return PassportDataCompletionCompleteFragment.instantiate(
            PassportDataCompletionCompletePayload(
                viewState.identLevelLimitationsState
            )
        )
    }
}
