/*
 * Feeds the use case's subscription error stream into a SingleLiveEvent that a view can observe.
 */
package com.meldalor.subscription.ui.delegate

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

import io.reactivex.rxkotlin.addTo

class EventSubscriptionErrorNotificationVMDelegate(
    eventSubscriptionUC: IEventSubscriptionUC,
    scopesProvider: IScopesProvider
) : IEventSubscriptionErrorNotificationVMDelegate {

    override val errorNotification = SingleLiveEvent<ErrorData>()

    init {
        // There is no observeOn here, so postValue hands each error to the main thread. The
        // disposable joins onClearDisposables, so the subscription ends when that scope clears.
        eventSubscriptionUC.rxSubscriptionErrorEvent
            .subscribe { errorNotification.postValue(it) }
            .addTo(scopesProvider.onClearDisposables)
    }
}
