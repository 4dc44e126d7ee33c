/*
 * Keeps bet coupon items in step with the tablet line by listening to two repository streams, one
 * for event packs and one for quote packs. Each pack holds only ids, so the code looks the current
 * event or factor up in the repository and passes what it finds to a coupon item updater built by
 * the compound bet use case. startUpdating registers that updater and subscribes, and stopUpdating
 * disposes both subscriptions before it unregisters. A pack that is not a full data set counts as
 * a partial update. Quotes whose factor can no longer be found are marked blocked only when the
 * update is partial.
 */
package com.meldalor.line.domain.agent

import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.betting.domain.usecase.betplace.compound.ICompoundBetUC
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.line.domain.agent.internal.adapter.EventAdapter
import com.meldalor.line.domain.agent.internal.adapter.QuoteAdapter
import com.meldalor.line.tablet.domain.repository.ITabletLineRepository
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.tablet.line.dto.EventUpdateInfo
import com.meldalor.sdk.tablet.line.dto.QuoteUpdateInfo
import com.meldalor.sdk.tablet.line.response.JsCustomFactor
import com.meldalor.sdk.tablet.line.util.EventHandler
import io.reactivex.disposables.Disposable
import timber.log.Timber

class CouponUpdateFromLineAgent(compoundBetUC: ICompoundBetUC,
                                private val tabletLineRepository: ITabletLineRepository) {

    /**
     * Pairs one event's handler with all quote updates received for that event in a single pack.
     */
    private data class QuoteData(val eventHandler: EventHandler,
                                 val quoteUpdateInfos: List<QuoteUpdateInfo>)

    /**
     * Built once in init from the event and quote adapters, and bracketed by register and
     * unregister in startUpdating and stopUpdating.
     */
    private val couponUpdater: ICouponItemUpdater<Event, JsCustomFactor>

    /**
     * Kept so that stopUpdating can end the stream subscription.
     */
    private var eventsUpdateDisposable: Disposable? = null
    private var quotesUpdateDisposable: Disposable? = null

    init {
        couponUpdater = compoundBetUC.createCouponItemUpdater(EventAdapter(),
                QuoteAdapter(tabletLineRepository))
    }

    fun startUpdating() {
        couponUpdater.register()
        // concatWith subscribes to the live updates only after the initial pack completes, so the
        // initial pack always reaches the coupon first. retry resubscribes to the whole chain
        // after an error, which subscribes to the initial pack again before updates resume.
        eventsUpdateDisposable =
                tabletLineRepository.initialEventsPack.toObservable()
                .concatWith(tabletLineRepository.eventsPackUpdates)
                .subscribeOn(tabletLineRepository.updateScheduler)
                .retry()
                .subscribe({ eventsPackWithType ->
                                          updateEvents(eventsPackWithType.eventsPack,
                                                  eventsPackWithType.lineType,
                                                  !eventsPackWithType.isFullDataSet)
                                     },
                    { throwable -> Timber.e(throwable) })

        quotesUpdateDisposable = tabletLineRepository.quotesPackUpdates
                .subscribeOn(tabletLineRepository.updateScheduler)
                .retry()
                .subscribe({ quotesPackWithType ->
                                          updateQuotes(quotesPackWithType.quotesPack,
                                                  quotesPackWithType.lineType,
                                                  !quotesPackWithType.isFullDataSet)
                                     },
                    { throwable -> Timber.e(throwable) })
    }

    fun stopUpdating() {
        eventsUpdateDisposable?.dispose()
        quotesUpdateDisposable?.dispose()
        couponUpdater.unregister()
    }

    private fun updateEvents(eventsPack: Set<EventUpdateInfo>, lineType: LineType?,
                             allowPartialUpdate: Boolean) {
        // An empty list is still sent for a full data set, but skipped for a partial one
        val eventsToUpdate = eventsPack
                .mapNotNull { eventUpdateInfo ->
                    tabletLineRepository.getEventById(eventUpdateInfo.eventId)
                            ?.event
                }
                .takeIf {
                    // For a partial pack in which no event resolves, the result is null and
                    // nothing is sent. For a full data set, an empty list is still passed on.
                    it.isNotEmpty() || !allowPartialUpdate
                }

        if (eventsToUpdate != null) {
            notifyOnEventsUpdate(eventsToUpdate, lineType, allowPartialUpdate)
        }

        // The first mapNotNull works as a filter, keeping only events that ask for all their
        // quotes to be unblocked. Those are then resolved in the repository like the events above.
        val eventsToUnblock = eventsPack
            .mapNotNull { eventUpdateInfo ->
                if (eventUpdateInfo.shouldUnblockAllQuotes()) {
                    eventUpdateInfo
                } else null
            }
            .mapNotNull { eventUpdateInfo ->
                tabletLineRepository.getEventById(eventUpdateInfo.eventId)
                    ?.event
            }
            .takeIf {
                it.isNotEmpty()
            }

        if (eventsToUnblock != null) {
            notifyOnEventUnblocked(eventsToUnblock)
        }
    }

    private fun updateQuotes(quotesPack: Set<QuoteUpdateInfo>,
                             lineType: LineType?, allowPartialUpdate: Boolean) {
        // Quotes for events 1, 1 and 2 become {1: [a, b], 2: [c]}. At the next step, any event the
        // repository no longer knows is dropped together with its quotes.
        val quotesByEvent = quotesPack.groupBy({ quoteUpdateInfo ->
            quoteUpdateInfo.eventId
        })

        val quotesUpdate = quotesByEvent.mapNotNull { eventQuotes ->
            tabletLineRepository.getEventById(eventQuotes.key)?.let {
                QuoteData(it, eventQuotes.value)
            }
        }

        // Called even when the list is empty, because notifyOnQuotesUpdate itself skips the
        // updater calls that would have nothing to send.
        notifyOnQuotesUpdate(quotesUpdate, lineType, allowPartialUpdate)
    }

    private fun notifyOnEventUnblocked(events: List<Event>) {
        if (events.isNotEmpty()) {
            val unblockedEventIds = events.map { it.id }
            // The first lambda rewrites an item and the second picks which items to rewrite. Here
            // every coupon item of a listed event gets isEventBlocked cleared.
            couponUpdater.alterCouponItems(
                { oldItem ->
                    oldItem.copy(isEventBlocked = false)
                },
                { couponItem ->
                    couponItem.eventID in unblockedEventIds
                }
            )
        }
    }

    private fun notifyOnEventsUpdate(events: List<Event>, lineType: LineType?,
                                     allowPartialUpdate: Boolean) {
        couponUpdater.updateEvents(events, allowPartialUpdate) {
            // A null line type accepts coupon items of any line type. Otherwise only items with a
            // matching line type are updated.
            lineType == null || it.lineType == lineType
        }
    }

    private fun notifyOnQuotesUpdate(quoteData: List<QuoteData>, lineType: LineType?,
                                     allowPartialUpdate: Boolean) {
        val quotesUpdate = mutableListOf<QuoteUpdate<JsCustomFactor>>()
        val factorsToBlock = mutableListOf<CompositeQuoteID>()
        quoteData.forEach { quoteData ->
            val (eventHandler, quoteUpdateInfos) = quoteData
            val event = eventHandler.event
            val eventId = event.id

            quoteUpdateInfos.forEach { quoteUpdateInfo ->
                val factorId = quoteUpdateInfo.factorId
                // A factor is looked up by the event id and factor id taken from the pack.
                val factor = tabletLineRepository.getCustomFactor(eventId, factorId)
                if (factor == null) {
                    // A missing factor is recorded by its composite id, with flexParam false, so
                    // the matching coupon item can be blocked below.
                    factorsToBlock.add(CompositeQuoteID(eventId, factorId, flexParam = false))
                } else {
                    quotesUpdate.add(QuoteUpdate(eventId, factor))
                }
            }
        }

        if (quotesUpdate.isNotEmpty()) {
            couponUpdater.updateQuotes(
                quotesUpdate,
                allowPartialUpdate
            ) {
                lineType == null || it.lineType == lineType
            }
        }

        // Blocking happens only on partial updates. On a full data set, missing factors are
        // collected here but no coupon item is marked.
        if (factorsToBlock.isNotEmpty() && allowPartialUpdate) {
            couponUpdater.alterCouponItems(
                { oldItem ->
                    oldItem.copy(isQuoteBlocked = true)
                },
                { couponItem ->
                    couponItem.compositeQuoteID in factorsToBlock
                }
            )
        }
    }
}
