/*
 * View model for the deposit settings container. It adds no logic of its own and only delegates to
 * the injected router and card-event use case. Routing actions are read from the router, and
 * routing events are pushed back into that same router instance, so the LiveData the container
 * observes is fed by the events it forwards.
 */
package com.meldalor.paymentsettings.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.paymentsettings.api.ui.usecase.IAddCardEventUC
import com.meldalor.paymentsettings.commons.domain.routing.DepositSettingsRoutingActionsBundle
import com.meldalor.paymentsettings.commons.domain.routing.DepositSettingsRoutingEvent
import com.meldalor.paymentsettings.commons.domain.routing.IDepositSettingsRouter

class DepositSettingsContainerViewModel(
    private val addCardEventUC: IAddCardEventUC,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val router: IDepositSettingsRouter
) : BaseViewModel(scopesProvider, schedulersProvider),
    IDepositSettingsContainerViewModel {


    /**
     * The getter reads the router's property on every access instead of caching it, so it always
     * returns whatever LiveData the router currently exposes.
     */
    override val depositSettingsRoutingActions: LiveData<DepositSettingsRoutingActionsBundle>
        get() = router.depositSettingsRoutingActions


    /**
     * Takes no card data and passes none on, so the caller alone decides when the card-added
     * signal fires.
     */
    override fun sendCardAddedEvent() {
        addCardEventUC.addEvent()
    }

    override fun acceptRoutingEvent(event: DepositSettingsRoutingEvent) {
        router.acceptRoutingEvent(event)
    }
}
