/*
 * Maps an optional event handler to a stream of pairs, each holding a handler and its main quotes.
 * If a handler is present, its lazily created main quotes are combined with its renewal signal. If
 * there is none, the result is an empty observable.
 */
package com.meldalor.event.tablet.domain.usecase

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.sdk.tablet.line.dto.MainQuotes
import com.meldalor.sdk.tablet.line.util.EventHandler
import com.gojuno.koptional.Optional

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables

internal class FloatingEventUCRxEventMainQuoteRefresherClosure3(private val schedulerProvider: ISchedulerProvider)
    : Function<Optional<out EventHandler>, Observable<Pair<EventHandler, MainQuotes>>> {

    override fun apply(optHandler: Optional<out EventHandler>): Observable<Pair<EventHandler, MainQuotes>> {
        val handler = optHandler.toNullable()
        // startWith(Unit) gives combineLatest a renewal value up front, so the first quotes emit
        // at once instead of waiting for a renewal.
        return if (handler != null) {
            // Re-emits the current main quotes whenever the event is renewed
            Observables.combineLatest(
                    handler.mainQuotesHandler
                            .lazyCreateMainQuotes()
                            .subscribeOn(schedulerProvider.computationScheduler),
                    handler.eventRenewal.startWith(Unit)
            ) { mainQuoteData, _ -> Pair(mainQuoteData.first, mainQuoteData.second) }
        } else {
            // Completes without emitting anything when the handler is absent.
            Observable.empty()
        }
    }

}
