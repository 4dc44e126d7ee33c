/*
 * Lets a problem-state view ask for a retry by handing its ProblemStateVO to
 * TicketsFragment.onRetryCallback.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.meldalor.core.api.ui.vo.ProblemStateVO

internal class RetryCallback(private val fragment: TicketsFragment) : (ProblemStateVO) -> Unit {

    override fun invoke(stateVO: ProblemStateVO) {
        fragment.onRetryCallback(stateVO)
    }
}
