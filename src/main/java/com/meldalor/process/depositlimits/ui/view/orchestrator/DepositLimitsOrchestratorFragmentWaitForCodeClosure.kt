/*
 * Takes no arguments and returns a new DepositLimitsWaitForCodeFragment from its instantiate
 * factory on each call.
 */
package com.meldalor.process.depositlimits.ui.view.orchestrator

import com.meldalor.process.depositlimits.ui.view.DepositLimitsWaitForCodeFragment

internal object DepositLimitsOrchestratorFragmentWaitForCodeClosure : Function0<DepositLimitsWaitForCodeFragment> {
    override fun invoke(): DepositLimitsWaitForCodeFragment = DepositLimitsWaitForCodeFragment.instantiate()
}
