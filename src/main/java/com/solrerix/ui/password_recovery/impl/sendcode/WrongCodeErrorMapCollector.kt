/*
 * Converts each PasswordRecoveryErrorEvent into a PasswordRecoveryUIEvent through the view model's
 * processEventMapper and emits it, one output per input.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.domain.password_recovery.model.PasswordRecoveryErrorEvent
import com.solrerix.ui.password_recovery.impl.common.data.PasswordRecoveryUIEvent
import kotlinx.coroutines.flow.FlowCollector

class WrongCodeErrorMapCollector<T>(
    private val collector: FlowCollector<PasswordRecoveryUIEvent>,
    private val viewModel: PasswordRecoverySendCodeViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a PasswordRecoveryErrorEvent fails the cast, so upstream must
        // carry only error events.
        collector.emit(
            viewModel.processEventMapper.map(
                value as PasswordRecoveryErrorEvent
            )
        )
    }

}
