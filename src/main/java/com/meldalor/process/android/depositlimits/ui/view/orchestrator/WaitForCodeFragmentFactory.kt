/*
 * Stateless factory that builds a fresh DepositLimitsWaitForCodeFragment each time it is invoked,
 * and hands it back typed as a generic process page fragment.
 */
package com.meldalor.process.android.depositlimits.ui.view.orchestrator

import com.meldalor.process.android.depositlimits.ui.view.DepositLimitsWaitForCodeFragment
import com.meldalor.process.commons.fon.ui.view.ProcessPageFragment

internal object WaitForCodeFragmentFactory : () -> ProcessPageFragment<*> {

    override fun invoke(): ProcessPageFragment<*> {
        return DepositLimitsWaitForCodeFragment.instantiate()
    }
}
