/*
 * A navigation screen that carries a DepositLimitsPayload and turns it into a
 * DepositLimitsFragment on request.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.responsiblegaming.api.ui.data.DepositLimitsPayload
import com.meldalor.responsiblegaming.commons.fon.ui.view.DepositLimitsFragment

class DepositLimitsScreen(payload: DepositLimitsPayload) :
    AppScreen.FragmentScreen<DepositLimitsFragment, DepositLimitsPayload>(payload) {

    /**
     * Uses the payload passed in here, not the constructor value, and hands it to
     * DepositLimitsFragment.instantiate.
     */
    override fun getFragment(payload: DepositLimitsPayload): DepositLimitsFragment =
        DepositLimitsFragment.instantiate(payload)
}
