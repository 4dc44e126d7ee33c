/*
 * Contract for the container view model that joins the base view model with both sides of the
 * router.
 */
package com.meldalor.paymentsettings.ui.viewmodel

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouterActionConsumer
import com.meldalor.paymentsettings.ui.routing.IDepositSettingsRouterEventProducer

interface IDepositSettingsContainerViewModel: IViewModel,
    IDepositSettingsRouterActionConsumer,
    IDepositSettingsRouterEventProducer
