/*
 * Provides the send-passport fragment for a send-passport view state captured at construction.
 * Each call reads the state's shouldShowPassportDataInput flag at that moment, wraps it in a
 * QiwiIdentSendPassportPayload and passes that to QiwiIdentSendPassportFragment.instantiate.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentSendPassportPayload
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentSendPassportFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState

internal class QiwiIdentOrchestratorFragmentSendPassportClosure(
    private val viewState: QiwiIdentViewState.SendPassportViewState
) : () -> QiwiIdentSendPassportFragment {
    override fun invoke(): QiwiIdentSendPassportFragment {
        return QiwiIdentSendPassportFragment.instantiate(
            QiwiIdentSendPassportPayload(
                viewState.shouldShowPassportDataInput
            )
        )
    }
}
