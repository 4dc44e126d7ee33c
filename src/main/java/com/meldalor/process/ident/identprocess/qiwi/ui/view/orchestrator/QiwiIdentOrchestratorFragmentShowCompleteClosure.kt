/*
 * Provides the completion fragment from a complete view state captured at construction. Each call
 * copies the state's limitationsState into a QiwiIdentCompletePayload and passes it to
 * QiwiIdentCompleteFragment.instantiate, so the fragment gets the value read at call time.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view.orchestrator

import com.meldalor.process.ident.identprocess.qiwi.ui.data.QiwiIdentCompletePayload
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCompleteFragment
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState

internal class QiwiIdentOrchestratorFragmentShowCompleteClosure(
    private val viewState: QiwiIdentViewState.CompleteViewState
) : () -> QiwiIdentCompleteFragment {
    override fun invoke(): QiwiIdentCompleteFragment {
        return QiwiIdentCompleteFragment.instantiate(
            QiwiIdentCompletePayload(viewState.limitationsState)
        )
    }
}
