/*
 * Contract for the container view model. It joins the base view model with the router's
 * action-consumer and event-producer roles and adds one call that signals a card was added.
 */
package com.meldalor.paymentsettings.impl.fon.ui.viewmodel

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouterActionConsumer
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouterEventProducer

interface IDepositSettingsContainerViewModel : IViewModel, IDepositSettingsRouterActionConsumer,
    IDepositSettingsRouterEventProducer {

    fun sendCardAddedEvent()

}
