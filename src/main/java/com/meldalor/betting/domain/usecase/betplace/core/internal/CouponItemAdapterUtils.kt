/*
 * Keeps a list of coupon items current by applying streamed event and quote updates to it through
 * adapter interfaces. createCouponItemsChangesAccumObservable keeps the latest list in a
 * BehaviorRelay. Each incoming update is matched against IDs taken from the starting items,
 * applied to the relay's latest list, and the result is written back, so every update builds on
 * the one before. The apply functions turn each matching item into a copy with new values; most
 * fields fall back to the old value when the adapter returns null.
 * createUnacceptedCouponItemsObservable chains these stages with switchMap, so each new upstream
 * list drops the previous inner subscription.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import com.meldalor.betting.domain.data.update.AlterCouponItemInfo
import com.meldalor.betting.domain.data.update.EventsUpdateInfo
import com.meldalor.betting.domain.data.update.QuoteUpdate
import com.meldalor.betting.domain.data.update.QuotesUpdateInfo
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.dto.CompositeQuoteID
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

object CouponItemAdapterUtils {

    /**
     * Each new pair of accepted and unaccepted lists restarts both switchMap stages, which
     * discards any earlier update accumulation. The first unaccepted list, or an empty list if
     * that stream completes without emitting, is emitted before anything the combined chain
     * produces.
     */
    fun <E, Q> createUnacceptedCouponItemsObservable(
        rxLastAcceptedCouponItems: Observable<List<CouponItem>>,
        rxUnacceptedCouponItems: Observable<List<CouponItem>>,
        rxEventUpdates: Observable<EventsUpdateInfo<E>>,
        rxQuoteUpdates: Observable<QuotesUpdateInfo<Q>>,
        rxAlterCouponItemInfo: Observable<AlterCouponItemInfo>,
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): Observable<List<CouponItem>> = Observable
        .combineLatest(
            rxLastAcceptedCouponItems,
            rxUnacceptedCouponItems,
            CouponItemAdapterUtilsCreateUnacceptedCouponItemsObservableInlinedCombineLatestClosure()
        )
        .switchMap(
            CouponItemAdapterUtilsCreateUnacceptedCouponItemsObservableClosure2(
                rxEventUpdates,
                rxQuoteUpdates,
                eventAdapter,
                quoteAdapter
            )
        )
        .switchMap(CouponItemAdapterUtilsCreateUnacceptedCouponItemsObservableClosure3(rxAlterCouponItemInfo))
        .startWith(rxUnacceptedCouponItems.first(emptyList()).toObservable())

    // Applies the tracked event and quote updates to the coupon items; every result becomes the base for the next update.
    internal fun <E, Q> createCouponItemsChangesAccumObservable(
        sourceCouponItems: List<CouponItem>,
        rxEventUpdates: Observable<EventsUpdateInfo<E>>,
        rxQuoteUpdates: Observable<QuotesUpdateInfo<Q>>,
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): Observable<List<CouponItem>> {
        // The relay is seeded with the source list so the first update has a base for
        // withLatestFrom to read; later it holds the newest accumulated list.
        val relay = BehaviorRelay.createDefault(sourceCouponItems)

        // Both tracking sets are built once, from the starting items, and never change while this
        // observable lives.
        val eventsToTrack = sourceCouponItems
            .mapTo(HashSet(), CouponItem::eventID)
        val quotesToTrack = sourceCouponItems
            .mapTo(HashSet(), CouponItem::compositeQuoteID)

        val rxEventChangesToApply = rxEventUpdates
            .map { eventsUpdate ->
                eventsUpdate.events.mapNotNull {
                    // A tracked event ID reported by one of the event's quotes takes priority over
                    // the event's own ID. For example, an event with ID 7 whose quotes report the
                    // tracked ID 5 is keyed under 5.
                    val eventIdInQuotes = eventAdapter.getQuotes(it)
                        ?.quotes
                        ?.map(quoteAdapter::getEventId)
                        ?.firstOrNull(eventsToTrack::contains)
                    // This is the fallback key, used only when none of the quote-reported IDs is
                    // tracked.
                    val actualEventId = eventAdapter.getEventId(it)

                    when {
                        eventIdInQuotes != null -> eventIdInQuotes to it
                        actualEventId in eventsToTrack -> actualEventId to it
                        else -> null
                    }
                }.toMap().run {
                    // toMap keeps the last event for a duplicated key. The filter below drops
                    // updates that matched nothing unless they are full updates, which must still
                    // pass so that missing events are marked finished.
                    Triple(this, eventsUpdate.allowPartialUpdate, eventsUpdate.couponItemPredicate)
                }
            }
            .filter { it.first.isNotEmpty() || !it.second }
            .withLatestFrom(relay) { (events, allowPartial, couponItemPredicate), couponItems ->
                applyEventChangeToCouponItems(
                    couponItems = couponItems,
                    couponItemPredicate = couponItemPredicate,
                    events = events,
                    allowPartialEventsUpdate = allowPartial,
                    eventAdapter = eventAdapter,
                    quoteAdapter = quoteAdapter
                )
            }

        val rvQuoteChangesToApply = rxQuoteUpdates
            .map { quoteUpdates ->
                val quoteUpdatesToApply = quoteUpdates.quoteUpdates
                    .filter { quoteUpdate ->
                        val quote = quoteUpdate.quote
                        // Builds the same composite key the coupon items carry so the two can be
                        // compared; a null hasFlexParam counts as false here.
                        val updatedCompositeQuoteID = CompositeQuoteID(
                            eventId = quoteUpdate.eventId,
                            quoteId = quoteAdapter.getQuoteID(quote),
                            quoteParam = quoteAdapter.getParamValue(quote),
                            flexParam = quoteAdapter.hasFlexParam(quote) ?: false
                        )
                        // A quote update is kept only when its composite ID equals one of the IDs
                        // tracked from the starting items.
                        quotesToTrack.any { compositeQuoteID ->
                            compositeQuoteID == updatedCompositeQuoteID
                        }
                    }

                // The kept updates travel with the partial flag and predicate of their batch, then
                // go through the adapter-based map and the relay combination below.
                Triple(
                    quoteUpdatesToApply,
                    quoteUpdates.allowPartialUpdate,
                    quoteUpdates.couponItemPredicate
                )
            }
            .map(CouponItemAdapterUtilsCreateCouponItemsChangesAccumObservableQuoteUpdatesClosure2(quoteAdapter))
            .withLatestFrom(relay, CouponItemAdapterUtilsCreateCouponItemsChangesAccumObservableQuoteUpdatesClosure3(quoteAdapter))

        // Only the merged update results are emitted; the seed list is not. doAfterNext stores
        // each result in the relay after it has gone downstream, so the next update from either
        // stream is applied on top of it.
        return Observable.merge(rxEventChangesToApply, rvQuoteChangesToApply)
            .doAfterNext(relay::accept)
    }

    /**
     * Rebuilds the list from a map of events keyed by event ID. Items that fail the predicate are
     * returned unchanged. Every other item is looked up by its eventID and, if found, matched to
     * one of that event's quotes.
     */
    internal fun <E, Q> applyEventChangeToCouponItems(
        couponItems: List<CouponItem>,
        couponItemPredicate: (CouponItem) -> Boolean,
        events: Map<Int, E>,
        allowPartialEventsUpdate: Boolean,
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): List<CouponItem> {
        // The result has the same size and order as the input list.
        return couponItems.mapTo(ArrayList(couponItems.size)) { couponItemInMemory ->
            if (!couponItemPredicate(couponItemInMemory)) {
                couponItemInMemory
            } else {
                val event = events[couponItemInMemory.eventID]

                if (event == null) {
                    // In a full update a missing event means it has ended. For example, if
                    // allowPartialEventsUpdate is false and the map has no entry for event 12,
                    // every item on event 12 gets isEventFinished = true. In a partial update the
                    // item is kept as is.
                    if (!allowPartialEventsUpdate) {
                        couponItemInMemory.copy(
                            isEventFinished = true
                        )
                    } else {
                        couponItemInMemory
                    }
                } else {
                    val quotes = eventAdapter.getQuotes(event)

                    val updatedQuote =
                        quotes?.quotes?.firstOrNull { quote ->
                            val isCouponItemQuote = if (quoteAdapter.isRemoved(quote) == true) {
                                // removed quotes are matched by quote ID only
                                couponItemInMemory.quoteID == quoteAdapter.getQuoteID(quote)
                            } else {
                                // A quote that is not removed must match the item's full composite
                                // ID, built from the event's ID and the quote's own fields.
                                couponItemInMemory.compositeQuoteID == CompositeQuoteID(
                                    eventId = eventAdapter.getEventId(event),
                                    quoteId = quoteAdapter.getQuoteID(quote),
                                    quoteParam = quoteAdapter.getParamValue(quote),
                                    flexParam = quoteAdapter.hasFlexParam(quote)
                                )
                            }

                            isCouponItemQuote
                        }

                    // With no matching quote, only event-level fields are refreshed. liveTimer is
                    // replaced even when the adapter returns null.
                    if (updatedQuote == null) {
                        couponItemInMemory.copy(
                            lineType = eventAdapter.getLineType(event) ?: couponItemInMemory.lineType,
                            score = eventAdapter.getScore(event) ?: couponItemInMemory.score,
                            liveTimer = eventAdapter.getLiveTimer(event),
                            isEventBlocked = eventAdapter.isBlocked(event)
                                ?: couponItemInMemory.isEventBlocked,
                            isEventFinished = eventAdapter.isFinished(event)
                                ?: couponItemInMemory.isEventFinished,
                            isQuoteRemoved = when {
                                // The quote is marked removed only when the event's quote list is
                                // a full data set, because only then does its absence mean the
                                // quote is gone. Otherwise the old flag is kept.
                                quotes == null -> couponItemInMemory.isQuoteRemoved
                                quotes.hasFullDataSet -> true
                                else -> couponItemInMemory.isQuoteRemoved
                            }
                        )
                    } else {
                        // quoteID and liveTimer are taken directly from the adapters, with no
                        // fallback to the stored values; the other fields keep their old values
                        // when the adapter returns null.
                        couponItemInMemory.copy(
                            lineType = eventAdapter.getLineType(event) ?: couponItemInMemory.lineType,
                            eventName = quoteAdapter.getEventName(updatedQuote) ?: couponItemInMemory.eventName,
                            score = eventAdapter.getScore(event) ?: couponItemInMemory.score,
                            liveTimer = eventAdapter.getLiveTimer(event),
                            quoteID = quoteAdapter.getQuoteID(updatedQuote),
                            quoteName = quoteAdapter.getQuoteName(updatedQuote) ?: couponItemInMemory.quoteName,
                            quoteValue = quoteAdapter.getQuoteValue(updatedQuote) ?: couponItemInMemory.quoteValue,
                            paramValue = quoteAdapter.getParamValue(updatedQuote) ?: couponItemInMemory.paramValue,
                            paramString = quoteAdapter.getParamString(updatedQuote) ?: couponItemInMemory.paramString,
                            hasFlexParam = quoteAdapter.hasFlexParam(updatedQuote) ?: couponItemInMemory.hasFlexParam,
                            isEventBlocked = eventAdapter.isBlocked(event) ?: couponItemInMemory.isEventBlocked,
                            isEventFinished = eventAdapter.isFinished(event) ?: couponItemInMemory.isEventFinished,
                            isQuoteBlocked = quoteAdapter.isBlocked(updatedQuote) ?: couponItemInMemory.isQuoteBlocked,
                            isQuoteRemoved = quoteAdapter.isRemoved(updatedQuote) ?: couponItemInMemory.isQuoteRemoved
                        )
                    }
                }
            }
        }
    }

    /**
     * Like the event version, but items are looked up in a map of quote updates keyed by composite
     * quote ID, and only quote-level fields change.
     */
    internal fun <Q> applyQuoteChangeToCouponItems(
        couponItems: List<CouponItem>,
        couponItemPredicate: (CouponItem) -> Boolean,
        map: Map<CompositeQuoteID, QuoteUpdate<Q>>,
        allowPartialQuotesUpdate: Boolean,
        quoteAdapter: IQuoteAdapter<in Q>
    ): List<CouponItem> {
        // The output keeps the input's size and order, and items failing the predicate are
        // returned unchanged.
        return couponItems.mapTo(ArrayList(couponItems.size)) { couponItemInMemory ->
            if (!couponItemPredicate(couponItemInMemory)) {
                couponItemInMemory
            } else {
                val quoteId = map[couponItemInMemory.compositeQuoteID]

                if (quoteId == null) {
                    // In a full update, an item whose composite ID has no entry is marked
                    // isQuoteRemoved = true; in a partial update it is kept as is.
                    if (!allowPartialQuotesUpdate) {
                        couponItemInMemory.copy(
                            isQuoteRemoved = true
                        )
                    } else {
                        couponItemInMemory
                    }
                } else {
                    val updatedQuote = quoteId.quote

                    // paramValue and paramString are overwritten even with null here, whereas the
                    // event path keeps the old values; the remaining fields fall back when null.
                    couponItemInMemory.copy(
                        quoteID = quoteAdapter.getQuoteID(updatedQuote),
                        quoteName = quoteAdapter.getQuoteName(updatedQuote)
                            ?: couponItemInMemory.quoteName,
                        quoteValue = quoteAdapter.getQuoteValue(updatedQuote)
                            ?: couponItemInMemory.quoteValue,
                        paramValue = quoteAdapter.getParamValue(updatedQuote),
                        paramString = quoteAdapter.getParamString(updatedQuote),
                        hasFlexParam = quoteAdapter.hasFlexParam(updatedQuote)
                            ?: couponItemInMemory.hasFlexParam,
                        isQuoteBlocked = quoteAdapter.isBlocked(updatedQuote)
                            ?: couponItemInMemory.isQuoteBlocked,
                        isQuoteRemoved = quoteAdapter.isRemoved(updatedQuote)
                            ?: couponItemInMemory.isQuoteRemoved
                    )
                }
            }
        }
    }

}
