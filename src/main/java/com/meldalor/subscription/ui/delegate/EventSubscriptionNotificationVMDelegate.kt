/*
 * Turns each subscription type from the event use case into a SubscriptionNotification and
 * publishes it to the view on a SingleLiveEvent.
 */
package com.meldalor.subscription.ui.delegate

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.subscription.domain.notification.EventSubscriptionNotification
import com.meldalor.subscription.domain.notification.SubscriptionNotification
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

import io.reactivex.rxkotlin.addTo

class EventSubscriptionNotificationVMDelegate(
    eventSubscriptionUC: IEventSubscriptionUC,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider
) : IEventSubscriptionNotificationVMDelegate {

    override val eventSubscribeNotification = SingleLiveEvent<SubscriptionNotification>()

    init {

        // observeOn the UI scheduler comes before subscribe because assigning LiveData.value must
        // happen on the main thread. The subscription lasts until the scope's on-clear disposables
        // are disposed.
        eventSubscriptionUC.rxEventSubscribeNotification
            .map { EventSubscriptionNotification.fromSubscriptionType(it) }
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe { eventSubscribeNotification.value = it }
            .addTo(scopesProvider.onClearDisposables)
    }
}
