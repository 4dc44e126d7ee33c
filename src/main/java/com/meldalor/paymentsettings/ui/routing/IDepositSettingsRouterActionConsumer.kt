/*
 * Exposes routing action bundles as LiveData so observers can react to the latest bundle.
 */
package com.meldalor.paymentsettings.ui.routing

import androidx.lifecycle.LiveData

interface IDepositSettingsRouterActionConsumer {
    val depositSettingsRoutingActions: LiveData<DepositSettingsRoutingActionsBundle>
}
