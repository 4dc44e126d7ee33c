/*
 * Groups the routing actions with an optional toolbar title so both travel as one value.
 */
package com.meldalor.paymentsettings.ui.routing

import com.meldalor.core.vo.StringVO

data class DepositSettingsRoutingActionsBundle(
        val routingActions: List<DepositSettingsRoutingAction>,
        val toolbarTitle: StringVO?
)
