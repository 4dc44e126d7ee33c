/*
 * Navigation screen that carries a DepositLimitsPayload and builds a
 * DepositLimitsOrchestratorFragment from a payload when asked for its fragment.
 */
package com.meldalor.process.depositlimits.ui.view.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsPayload
import com.meldalor.process.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragment

class DepositLimitsScreen(payload: DepositLimitsPayload) : AppScreen.FragmentScreen<DepositLimitsOrchestratorFragment, DepositLimitsPayload>(payload) {

    /**
     * Uses the payload passed in as the argument, because the constructor value is only forwarded
     * to the base class.
     */
    override fun getFragment(payload: DepositLimitsPayload): DepositLimitsOrchestratorFragment =
            DepositLimitsOrchestratorFragment.instantiate(payload)

}
