/*
 * Adapts a flow collector to the main password recovery view model, so that every emitted error
 * event goes straight to its handleProcessErrorEvent.
 */
package com.solrerix.ui.password_recovery.impl.main

import com.solrerix.domain.password_recovery.model.PasswordRecoveryErrorEvent
import kotlinx.coroutines.flow.FlowCollector

class PasswordRecoveryErrorEventCollector(
    private val model: PasswordRecoveryMainViewModel
) : FlowCollector<PasswordRecoveryErrorEvent> {

    override suspend fun emit(value: PasswordRecoveryErrorEvent) {
        model.handleProcessErrorEvent(value)
    }
}
