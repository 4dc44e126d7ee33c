/*
 * Forwards a ProblemStateVO to the fragment's showTimerError as a function value
 */
package com.meldalor.payments.impl.fon.ui.view.child

import com.meldalor.core.api.ui.vo.ProblemStateVO

private class TimerErrorReference(
    private val receiver: WithdrawalFragment
) : (ProblemStateVO) -> Unit by receiver::showTimerError
