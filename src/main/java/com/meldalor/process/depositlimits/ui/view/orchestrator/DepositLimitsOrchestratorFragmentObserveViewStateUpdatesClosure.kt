/*
 * Treats two view states as equal whenever their tag strings match, ignoring every other field
 * they carry.
 */
package com.meldalor.process.depositlimits.ui.view.orchestrator

import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState

internal object DepositLimitsOrchestratorFragmentObserveViewStateUpdatesClosure : Function2<DepositLimitsViewState, DepositLimitsViewState, Boolean> {
    override fun invoke(state1: DepositLimitsViewState, state2: DepositLimitsViewState): Boolean =
            state1.tag == state2.tag
}
