/*
 * Turns the use case's stream of subscription types into SubscriptionNotification values that the
 * UI can observe. The subscription starts in init and maps each emitted type through
 * EventSubscriptionNotification.fromSubscriptionType. It then switches to the UI scheduler and
 * writes the result into a SingleLiveEvent, and it is disposed with the scope's
 * onClearDisposables.
 */
package com.meldalor.subscription.impl.ui.delegate

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.subscription.api.domain.data.SubscriptionNotification
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.impl.domain.notification.EventSubscriptionNotification

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class EventSubscriptionNotificationVMDelegate @Inject constructor(
    eventSubscriptionUC: IEventSubscriptionUC,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider
) : BaseVMDelegate(
    schedulerProvider,
    scopesProvider
), IEventSubscriptionNotificationVMDelegate {

    override val eventSubscribeNotification: SingleLiveEvent<SubscriptionNotification> =
        SingleLiveEvent(true)

    init {
        eventSubscriptionUC.rxEventSubscribeNotification
            .map { subscriptionType -> EventSubscriptionNotification.fromSubscriptionType(subscriptionType) }
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe { subscriptionNotification -> eventSubscribeNotification.value = subscriptionNotification }
            .addTo(scopesProvider.onClearDisposables)
    }
}
