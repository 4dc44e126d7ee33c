/*
 * Maps an untyped countdown flow to ResendTimerVO values by collecting it through
 * TimerUpdatesMapCollector, passing along the view model and an attempts count captured when this
 * flow is built.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.ui.password_recovery.widget.sendcode.ResendTimerVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimerUpdatesMapFlow(
    private val flow: Flow<Any?>,
    private val viewModel: PasswordRecoverySendCodeViewModel,
    private val remainingAttemptsCount: Int
) : Flow<ResendTimerVO> {

    override suspend fun collect(collector: FlowCollector<ResendTimerVO>) {
        // Because the count is fixed here, a different attempts count needs a new
        // TimerUpdatesMapFlow.
        flow.collect(
            TimerUpdatesMapCollector(
                collector,
                viewModel,
                remainingAttemptsCount
            )
        )
    }

}
