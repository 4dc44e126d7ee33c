/*
 * Sends click events to a data source along with the device id cookie, and only while resumed.
 * Events pushed while paused wait in a queue. notifyOnResume subscribes to the subject, does the
 * sending work on the io scheduler and then drains the queue into the subject. Results other than
 * "success" become errors. notifyOnPause drops the subscription, so nothing is sent again until
 * the next notifyOnResume.
 */
package com.meldalor.analytics.common.controller.internal.clickstream

import com.meldalor.analytics.common.clickstream.IClickStreamDataSource
import com.meldalor.analytics.common.controller.internal.deviceid.IDeviceIdController
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.doOnErrorInstance
import com.meldalor.core.commons.ext.mapInstance
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject

class ClickStreamController @Inject constructor(
    private val deviceIdController: IDeviceIdController,
    private val clickStreamDataSource: IClickStreamDataSource,
    private val schedulerProvider: ISchedulerProvider,
) : IClickStreamController {

    /**
     * Chooses the path in pushEvent: emit to the live subscription when true, or queue when false.
     */
    private var isResumed = false

    /**
     * A PublishSubject delivers only to current subscribers, so events are emitted into it only
     * after notifyOnResume has subscribed.
     */
    private val rxClickEvents = PublishSubject.create<ClickStreamEvent>()
    /**
     * Holds events pushed while paused and events whose send failed, until the next resume drains
     * them.
     */
    private val pendingEventsCache = ConcurrentLinkedQueue<ClickStreamEvent>()

    private val disposables = CompositeDisposable()

    override fun pushEvent(type: String, params: Map<String, Any>) {
        ClickStreamEvent(type, params)
                .also { if (isResumed) rxClickEvents.onNext(it) else enqueueEvent(it) }
    }

    private fun enqueueEvent(event: ClickStreamEvent) {
        pendingEventsCache.add(event)
    }

    private fun pushEventInternal(event: ClickStreamEvent): Completable {
        return deviceIdController.getDeviceIdCookie()
                .flatMap { deviceId ->
                    clickStreamDataSource.clickStream(deviceId, event)
                }
                .mapInstance { result ->
                    if (result != "success") {
                        // Any result other than "success" is thrown as
                        // UnsuccessfulClickStreamResult rather than passed on as a success.
                        throw UnsuccessfulClickStreamResult(result)
                    }
                    FallibleInstance.Success(result)
                }
                // Failed sends are queued again and retried on the next resume
                .doOnErrorInstance { enqueueEvent(event) }
                .ignoreElement()
    }

    override fun notifyOnResume() {
        isResumed = true
        // The BUFFER strategy keeps every event when sends fall behind, and flatMapCompletable
        // lets several sends run at once.
        rxClickEvents
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(schedulerProvider.ioScheduler)
                .flatMapCompletable { pushEventInternal(it) }
                .observeOn(schedulerProvider.uiScheduler)
                .subscribe()
                .addTo(disposables)
        // This runs after subscribing so drained events reach a subscriber. poll returns null once
        // the queue is empty, which ends the sequence.
        generateSequence { pendingEventsCache.poll() }.forEach { rxClickEvents.onNext(it) }

    }

    override fun notifyOnPause() {
        isResumed = false
        // clear disposes the subscription but keeps the container usable, so the next resume can
        // add a new one.
        disposables.clear()
    }

    private data class UnsuccessfulClickStreamResult(val result: String) : RuntimeException() {
        override val message: String
            get() = "Message could not be sent: result=\"$result\""
    }
}
