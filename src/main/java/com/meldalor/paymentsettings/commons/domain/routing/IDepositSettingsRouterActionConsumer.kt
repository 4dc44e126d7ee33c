/*
 * Exposes routing output as LiveData for lifecycle-aware observers of action bundles.
 */
package com.meldalor.paymentsettings.commons.domain.routing

import androidx.lifecycle.LiveData

interface IDepositSettingsRouterActionConsumer {

    val depositSettingsRoutingActions: LiveData<DepositSettingsRoutingActionsBundle>
}
