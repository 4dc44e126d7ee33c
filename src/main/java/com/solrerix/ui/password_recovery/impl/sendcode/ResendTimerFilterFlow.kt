/*
 * Exposes an untyped flow as process states limited to WaitForSmsCode, by collecting upstream
 * through a ResendTimerFilterCollector that wraps the caller's collector.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.domain.password_recovery.model.PasswordRecoveryProcessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResendTimerFilterFlow(
    private val flow: Flow<Any?>
) : Flow<PasswordRecoveryProcessState> {

    override suspend fun collect(collector: FlowCollector<PasswordRecoveryProcessState>) {
        // Each collect call runs the upstream collection again.
        flow.collect(
            ResendTimerFilterCollector(
                collector
            )
        )
    }

}
