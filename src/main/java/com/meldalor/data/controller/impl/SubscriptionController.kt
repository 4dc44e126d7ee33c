/*
 * Turns subscription requests on a SubscriptionHandle into events published on one relay. Each of
 * the four methods starts a call on the I/O scheduler, maps an OK response to a success event
 * carrying the id or marker, and maps a failed response or thrown error to an Error event. The
 * result goes into the relay, and each subscription is added to rx.disposables, so its lifetime
 * follows that container.
 */
package com.meldalor.data.controller.impl

import com.meldalor.data.controller.contract.ISubscriptionController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.sdk.SubscriptionHandle
import com.meldalor.sdk.subscription.model.EventSubscriptionTypeModel
import com.meldalor.utils.isOk
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import timber.log.Timber

class SubscriptionController(
    private val rx: RxEnvironment,
    private val handle: SubscriptionHandle
) : ISubscriptionController {

    /**
     * A PublishRelay never terminates and delivers only to current observers, so events emitted
     * before anyone subscribes to events are lost.
     */
    private val eventRelay = PublishRelay.create<ISubscriptionController.Event>()
    override val events: Observable<ISubscriptionController.Event> get() = eventRelay

    override fun subscribeToEvent(eventId: Int, resultOnly: Boolean) {
        // onErrorReturn turns a stream error into an Error event, so the relay never receives
        // onError; the Timber handler only logs errors that still get past it.
        rx.disposables.add(
            handle.subscribeToEvent(
                eventId,
                if (resultOnly) EventSubscriptionTypeModel.EVENT_RESULT else EventSubscriptionTypeModel.EVENT_PROCESS
            )
                .map {
                    // isOk picks the branch: for eventId 42 an OK response yields
                    // Subscription(42), while any other response is wrapped by
                    // ErrorData.fromResponse.
                    if (it.isOk) {
                        ISubscriptionController.Event.Subscription(eventId)
                    } else {
                        ISubscriptionController.Event.Error(ErrorData.fromResponse(it))
                    }
                }
                .onErrorReturn { ISubscriptionController.Event.Error(ErrorData.fromException(it)) }
                .subscribeOn(rx.ioScheduler)
                .observeOn(rx.ioScheduler)
                .subscribe(eventRelay) { Timber.e(it) }
        )
    }

    /**
     * The numeric marker is sent to the handle as its decimal string, while the success event
     * keeps the original Long.
     */
    override fun subscribeToCoupon(marker: Long) {
        rx.disposables.add(
            handle.subscribeToCoupon(marker.toString())
                .map {
                    if (it.isOk) {
                        ISubscriptionController.Event.CoponSubscription(marker)
                    } else {
                        ISubscriptionController.Event.Error(ErrorData.fromResponse(it))
                    }
                }
                .onErrorReturn { ISubscriptionController.Event.Error(ErrorData.fromException(it)) }
                .subscribeOn(rx.ioScheduler)
                .observeOn(rx.ioScheduler)
                .subscribe(eventRelay) { Timber.e(it) }
        )
    }

    override fun unsubscribeFromCoupon(marker: Long) {
        rx.disposables.add(
            handle.unsubscribeFromCoupon(marker.toString())
                .map {
                    if (it.isOk) {
                        ISubscriptionController.Event.CoponUnSubscription(marker)
                    } else {
                        ISubscriptionController.Event.Error(ErrorData.fromResponse(it))
                    }
                }
                .onErrorReturn { ISubscriptionController.Event.Error(ErrorData.fromException(it)) }
                .subscribeOn(rx.ioScheduler)
                .observeOn(rx.ioScheduler)
                .subscribe(eventRelay) { Timber.e(it) }
        )
    }

    /**
     * Unlike subscribeToEvent, no subscription type is passed here; success emits Unsubscription
     * with the same eventId.
     */
    override fun unsubscribeFromEvent(eventId: Int) {
        rx.disposables.add(
            handle.unsubscribeFromEvent(eventId)
                .map {
                    if (it.isOk) {
                        ISubscriptionController.Event.Unsubscription(eventId)
                    } else {
                        ISubscriptionController.Event.Error(ErrorData.fromResponse(it))
                    }
                }
                .onErrorReturn { ISubscriptionController.Event.Error(ErrorData.fromException(it)) }
                .subscribeOn(rx.ioScheduler)
                .observeOn(rx.ioScheduler)
                .subscribe(eventRelay) { Timber.e(it) }
        )
    }

}
