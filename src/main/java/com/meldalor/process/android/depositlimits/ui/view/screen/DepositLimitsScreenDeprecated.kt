/*
 * Navigation screen for the deprecated deposit limits flow. It holds the deprecated payload and
 * builds the deposit limits orchestrator fragment from that payload through the fragment's
 * instantiate method.
 */
package com.meldalor.process.android.depositlimits.ui.view.screen

import com.meldalor.core.commons.payload.DepositLimitsPayloadDeprecated
import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.process.android.depositlimits.ui.view.orchestrator.DepositLimitsOrchestratorFragmentDeprecated

@Deprecated("use feature-responsiblegaming")
class DepositLimitsScreenDeprecated(payload: DepositLimitsPayloadDeprecated) :
    AppScreen.FragmentScreen<DepositLimitsOrchestratorFragmentDeprecated, DepositLimitsPayloadDeprecated>(payload) {

    override fun getFragment(payload: DepositLimitsPayloadDeprecated) =
        DepositLimitsOrchestratorFragmentDeprecated.instantiate(payload)
}
