/*
 * Maps each ResendCountdown to a ResendTimerVO with the view model's timerStateMapper, together
 * with a remaining attempts count fixed at construction, and emits the result.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.domain.password_recovery.model.ResendCountdown
import com.solrerix.ui.password_recovery.widget.sendcode.ResendTimerVO
import kotlinx.coroutines.flow.FlowCollector

class TimerUpdatesMapCollector<T>(
    private val collector: FlowCollector<ResendTimerVO>,
    private val viewModel: PasswordRecoverySendCodeViewModel,
    private val remainingAttemptsCount: Int
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A value that is not a ResendCountdown fails the cast; every value is mapped with the
        // same attempts count.
        collector.emit(
            viewModel.timerStateMapper.map(
                remainingAttemptsCount,
                value as ResendCountdown
            )
        )
    }

}
