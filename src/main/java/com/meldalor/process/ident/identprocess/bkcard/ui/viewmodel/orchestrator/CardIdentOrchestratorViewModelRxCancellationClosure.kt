/*
 * A stateless RxJava Function singleton that maps a Cancelled status to the CardIdentCancellation
 * value for the view layer.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentCancellation
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.data.CardIdentStatusState
import io.reactivex.functions.Function

internal object CardIdentOrchestratorViewModelRxCancellationClosure
    : Function<CardIdentStatusState.Cancelled, CardIdentCancellation> {
    // The argument is ignored: every cancellation maps to the same CardIdentCancellation.
    override fun apply(cancellationStatus: CardIdentStatusState.Cancelled) = CardIdentCancellation
}
