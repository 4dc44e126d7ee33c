/*
 * Pairs one batch of routing actions with the router state.
 */
package com.meldalor.paymentsettings.commons.domain.routing

data class DepositSettingsRoutingActionsBundle(
    val routingActions: List<DepositSettingsRoutingAction>,
    val depositSettingsState: DepositSettingsRouter.State
)
