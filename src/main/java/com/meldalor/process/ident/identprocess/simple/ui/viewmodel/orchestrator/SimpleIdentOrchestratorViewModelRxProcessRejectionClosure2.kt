/*
 * Maps a rejection status to the view's rejection model, keeping its code and the SDK's suggested
 * message.
 */
package com.meldalor.process.ident.identprocess.simple.ui.viewmodel.orchestrator

import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentProcessRejection
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.data.SimpleIdentStatusState

import io.reactivex.functions.Function

/**
 *  Transforms a rejection state of the simple ident process to a specific representation of it.
 */
internal object SimpleIdentOrchestratorViewModelRxProcessRejectionClosure2 :
    Function<SimpleIdentStatusState.Rejected, SimpleIdentProcessRejection> {

    override fun apply(rejectionStatus: SimpleIdentStatusState.Rejected): SimpleIdentProcessRejection {
        // A missing suggested message becomes an empty string, so a rejection with code 7 and no
        // message yields SimpleIdentProcessRejection(7, "").
        return SimpleIdentProcessRejection(
            rejectionStatus.rejectionCode,
            rejectionStatus.processState.suggestedRejectionMessage ?: ""
        )
    }
}
