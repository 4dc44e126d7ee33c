package com.meldalor.paymentsettings.impl.fon.ui.view.depositsettings

import com.meldalor.core.api.ui.vo.ProblemStateVO

/**
 * Retries on any problem state; the state itself is not passed on.
 * */
internal class RetryAction(
    private val fragment: DepositSettingsFragment
) : (ProblemStateVO) -> Unit {
    /**
     * The same retry runs whatever the problem state, because the fragment's retry handler takes
     * no arguments.
     */
    override fun invoke(p1: ProblemStateVO) {
        fragment.onRetryClickListener()
    }
}
