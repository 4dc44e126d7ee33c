/*
 * Forwards only WaitForSmsCode states to the wrapped collector and drops all other values, so the
 * resend timer path sees only that state.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.FlowCollector

class ResendTimerFilterCollector<T>(
    private val collector: FlowCollector<PasswordRecoveryProcessState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null fails the check and is skipped.
        if (value is PasswordRecoveryProcessState.WaitForSmsCode) {
            collector.emit(value)
        }
    }

}
