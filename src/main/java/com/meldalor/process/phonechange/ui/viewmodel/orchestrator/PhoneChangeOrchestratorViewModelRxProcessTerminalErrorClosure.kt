/*
 * Adapts the PhoneChangeProcessError.fromError factory into an RxJava Function, so that a stream
 * of terminal error states can be mapped to process errors by a stateless singleton.
 */
package com.meldalor.process.phonechange.ui.viewmodel.orchestrator

import com.meldalor.process.phonechange.ui.view.data.PhoneChangeProcessError
import com.meldalor.process.phonechange.ui.viewmodel.data.PhoneChangeStatusState

import io.reactivex.functions.Function

/**
 * Маппер [PhoneChangeStatusState.TerminalError] → [PhoneChangeProcessError].
 */
internal object PhoneChangeOrchestratorViewModelRxProcessTerminalErrorClosure : Function<PhoneChangeStatusState.TerminalError, PhoneChangeProcessError> {
    /**
     * Delegates entirely to fromError; because this is an object, one instance serves every
     * subscriber.
     */
    override fun apply(terminalError: PhoneChangeStatusState.TerminalError): PhoneChangeProcessError =
            PhoneChangeProcessError.fromError(terminalError)
}
