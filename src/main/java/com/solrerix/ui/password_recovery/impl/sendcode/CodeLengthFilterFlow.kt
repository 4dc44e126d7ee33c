/*
 * Gives an untyped flow a typed face that yields only WaitForSmsCode states, by collecting
 * upstream through a CodeLengthFilterCollector wrapped around the caller's collector.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CodeLengthFilterFlow (
    private val flow: Flow<Any?>
) : Flow<PasswordRecoveryProcessState> {

    override suspend fun collect(
        collector: FlowCollector<PasswordRecoveryProcessState>
    ) {
        // Each collect call collects the upstream flow again through a fresh filter.
        flow.collect(
            CodeLengthFilterCollector(
                collector
            )
        )
    }

}
