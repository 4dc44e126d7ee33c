/*
 * Polls the full line repository at a fixed interval for per-event timer and score data and
 * publishes each result as an immutable map keyed by event id. The mutable map keeps the latest
 * snapshot. The relay replays that snapshot to late subscribers. Calls to toggle start or stop the
 * polling subscription, which is held in a reusable disposable container.
 */
package com.meldalor.core.sportbook.commons.eventupdater

import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.filterSuccess
import com.meldalor.core.sportbook.api.eventupdater.EventMisc
import com.meldalor.core.sportbook.api.eventupdater.IEventMiscUpdater
import com.meldalor.core.sportbook.api.fullline.IFullLineRepository
import com.meldalor.core.sportbook.api.fullline.model.FullLineEventMisc
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.Collections
import java.util.concurrent.TimeUnit

class EventMiscUpdater(
    private val updatingIntervalMillis: Long,
    private val fullLineRepository: IFullLineRepository,
    private val schedulersProvider: ISchedulerProvider
) : IEventMiscUpdater {

    /**
     * Keeps a second toggle(true) from starting a second polling subscription.
     */
    private var isRunning = false
    private val disposables = CompositeDisposable()
    private val eventMiscs = Collections.synchronizedMap(hashMapOf<Int, EventMisc>())

    /**
     * Seeded with a copy of the map, which is still empty at that point, so subscribers receive an
     * empty map before the first fetch.
     */
    override val rxEventMiscs = BehaviorRelay.createDefault(eventMiscs.toMap())

    override fun toggle(isEnabled: Boolean) {
        if (isEnabled) {
            if (!isRunning) {
                startUpdating()
            }
        } else {
            stopUpdating()
        }

        // Set after the start or stop, so a toggle(false) followed by toggle(true) polls again.
        isRunning = isEnabled
    }

    private fun startUpdating() {
        // An initial delay of 0 fetches at once. switchMapSingle drops a fetch that is still
        // pending when the next tick arrives.
        Observable.interval(0, updatingIntervalMillis, TimeUnit.MILLISECONDS)
            .switchMapSingle {
                fullLineRepository.getEventMiscs()
                    .subscribeOn(schedulersProvider.ioScheduler)
            }
            .observeOn(schedulersProvider.computationScheduler)
            .filterSuccess()
            .doOnNext { newEventMiscs -> updateEventMiscs(eventMiscs, newEventMiscs) }
            .subscribe { rxEventMiscs.accept(eventMiscs.toMap()) }
            .addTo(disposables)
    }

    private fun updateEventMiscs(
        eventMiscs: MutableMap<Int, EventMisc>,
        newEventMiscs: Map<Int, FullLineEventMisc>
    ) {
        val map = newEventMiscs
            // convert FullLineEventMisc to EventMisc
            .map { (id, misc) -> id to createMisc(misc) }
            // convert Pair<Int, EventMisc> to Map<Int, EventMisc>
            .toMap()
        // The contents are replaced as a whole: with old ids {1, 2} and fetched ids {2, 3}, the
        // map ends as {2, 3}.
        eventMiscs.run {
            clear()
            putAll(map)
        }
    }

    private fun createMisc(newMisc: FullLineEventMisc): EventMisc =
        EventMisc(
            timer = newMisc.timer,
            score1 = newMisc.score1,
            score2 = newMisc.score2
        )

    private fun stopUpdating() {
        // clear(), unlike dispose(), leaves the container usable, so startUpdating can add a new
        // subscription later.
        disposables.clear()
    }
}
