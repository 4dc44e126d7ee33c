/*
 * Pushes each ResendTimerVO it receives into the view model's resendTimerState, in arrival order,
 * suspending on each emit.
 */
package com.solrerix.ui.password_recovery.impl.sendcode

import com.solrerix.ui.password_recovery.widget.sendcode.ResendTimerVO
import kotlinx.coroutines.flow.FlowCollector

internal class ResendTimerStateCollector<T>(
    private val viewModel: PasswordRecoverySendCodeViewModel
) : FlowCollector<ResendTimerVO> {

    override suspend fun emit(value: ResendTimerVO) {
        viewModel.resendTimerState.emit(value)

    }

}
