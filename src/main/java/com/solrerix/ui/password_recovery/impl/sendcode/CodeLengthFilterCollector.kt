/*
 * Passes on only values that are WaitForSmsCode states and silently drops every other value to the
 * wrapped collector.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.FlowCollector

class CodeLengthFilterCollector<T>(
    private val collector: FlowCollector<PasswordRecoveryProcessState>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Null fails this check and is dropped too; the smart cast lets the value go through as a
        // process state.
        if (value is PasswordRecoveryProcessState.WaitForSmsCode) {
            collector.emit(value)
        }
    }

}
