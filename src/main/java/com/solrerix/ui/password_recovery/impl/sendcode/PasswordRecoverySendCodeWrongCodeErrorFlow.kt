package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the upstream values to [PasswordRecoveryUIEvent]s through [WrongCodeErrorMapCollector].
 */
internal class PasswordRecoverySendCodeWrongCodeErrorFlow(
    private val flow: Flow<Any>,
    private val viewModel: PasswordRecoverySendCodeViewModel
) : Flow<PasswordRecoveryUIEvent> {

    /**
     * Each collection wraps the caller's collector in a new WrongCodeErrorMapCollector, so no
     * collector state is shared between collections of this flow.
     */
    override suspend fun collect(collector: FlowCollector<PasswordRecoveryUIEvent>) {
        flow.collect(WrongCodeErrorMapCollector(collector, viewModel))
    }
}
