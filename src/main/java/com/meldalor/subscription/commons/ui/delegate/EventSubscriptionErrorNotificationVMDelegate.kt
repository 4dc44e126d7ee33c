/*
 * Forwards subscription error events from the use case's Rx stream into a LiveData that fragments
 * can observe. The wiring is done once, at construction, and the lifetime of the Rx subscription
 * is tied to the scopes provider's onClearDisposables.
 */
package com.meldalor.subscription.commons.ui.delegate

import androidx.lifecycle.MutableLiveData

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC

import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class EventSubscriptionErrorNotificationVMDelegate @Inject constructor(
    eventSubscriptionUC: IEventSubscriptionUC,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider
) : BaseVMDelegate(schedulerProvider, scopesProvider), IEventSubscriptionErrorNotificationVMDelegate {

    /**
     * The interface exposes this as a read-only LiveData<IErrorData>, so only this class pushes
     * values into it.
     */
    override val errorNotification = SingleLiveEvent<IErrorData>()

    init {
        // This runs in the constructor, so every instance starts forwarding right away. addTo
        // registers the resulting Disposable in onClearDisposables, and disposing that container
        // stops the forwarding.
        eventSubscriptionUC
            .rxSubscriptionErrorEvent
            .subscribeTo(errorNotification as MutableLiveData<IErrorData>)
            .addTo(scopesProvider.onClearDisposables)
    }
}
