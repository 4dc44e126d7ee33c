package com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentCancellation
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentStatusState

import io.reactivex.functions.Function

/**
 *  Transforms a cancellation status of the simple ident process to a specific representation
 *  of it.
 */
internal object SimpleIdentOrchestratorViewModelRxCancellationClosure :
    Function<SimpleIdentStatusState.Cancelled, SimpleIdentCancellation> {

    /**
     * Cancelled carries no data, so every input maps to the same SimpleIdentCancellation
     * singleton.
     */
    override fun apply(cancellationStatus: SimpleIdentStatusState.Cancelled): SimpleIdentCancellation {
        return SimpleIdentCancellation
    }
}
