/*
 * Builds a stream of coupon items not yet accepted, kept current by live event and quote updates.
 * The latest accepted and unaccepted lists are combined into one base list. Each new base list
 * restarts an accumulator, which folds every event or quote update into the most recent result
 * kept in a behavior relay. Each accumulated list is then emitted again, both as is and with each
 * alteration info applied. The first unaccepted list is emitted ahead of all of this. The two
 * apply functions map a list to a new list, and their per-item rules depend on a predicate and a
 * partial-update flag carried by each update.
 */
package com.meldalor.betting.commons.domain.usecase.utils

import com.meldalor.betting.api.domain.data.AlterCouponItemInfo
import com.meldalor.betting.api.domain.data.EventsUpdateInfo
import com.meldalor.betting.api.domain.data.QuoteUpdate
import com.meldalor.betting.api.domain.data.QuotesUpdateInfo
import com.meldalor.core.api.domain.CompositeQuoteID
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.CouponItem
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

/**
 * Holds no state of its own; a new relay is created each time the accumulator is built for a base
 * list.
 */
internal object CouponItemAdapterUtils {

    /**
     * The first emission is the first unaccepted list, or an empty list if that source completes
     * without emitting. The combined base list is not emitted by itself; later lists appear only
     * once an event or quote update has been folded into it.
     */
    fun <E, Q> createUnacceptedCouponItemsObservable(
        rxLastAcceptedCouponItems: Observable<List<CouponItem>>,
        rxUnacceptedCouponItems: Observable<List<CouponItem>>,
        rxEventUpdates: Observable<EventsUpdateInfo<E>>,
        rxQuoteUpdates: Observable<QuotesUpdateInfo<Q>>,
        rxAlterCouponItemInfo: Observable<AlterCouponItemInfo>,
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): Observable<List<CouponItem>> {
        // When either input list changes, switchMap drops the previous accumulator, so changes
        // folded into the old base list are discarded and folding starts again. The second
        // switchMap first emits the accumulated list unchanged. Then, for every alteration info,
        // it emits that same list with the info applied to each item, so alterations are not
        // stacked. A new accumulated list ends the previous alteration subscription.
        return Observables.combineLatest(
                rxLastAcceptedCouponItems,
                rxUnacceptedCouponItems,
                UnacceptedCouponItemsCombiner()::apply
            )
            .switchMap { couponItems ->
                createCouponItemsChangesAccumObservable(
                    couponItems,
                    rxEventUpdates,
                    rxQuoteUpdates,
                    eventAdapter,
                    quoteAdapter
                )
            }
            .switchMap { couponItems ->
                rxAlterCouponItemInfo
                    .map { alterCouponItemInfo ->
                        couponItems.map { couponItem ->
                            alterCouponItemInfo.alterCouponItem(couponItem)
                        }
                    }
                    .startWith(couponItems)
            }
            .startWith(rxUnacceptedCouponItems.first(emptyList()).toObservable())
    }

    /**
     * Returns only the lists that result from updates, never sourceCouponItems itself. Both update
     * streams read the current list from the relay, and each merged result is written back, so
     * every change builds on the one before.
     */
    private fun <E, Q> createCouponItemsChangesAccumObservable(
            sourceCouponItems: List<CouponItem>,
            rxEventUpdates: Observable<EventsUpdateInfo<E>>,
            rxQuoteUpdates: Observable<QuotesUpdateInfo<Q>>,
            eventAdapter: IEventAdapter<in E, out Q>,
            quoteAdapter: IQuoteAdapter<in Q>
    ): Observable<List<CouponItem>> {
        // Seeded with the source list so the first update has a list to read through
        // withLatestFrom.
        val relay: Relay<List<CouponItem>> = BehaviorRelay.createDefault(sourceCouponItems)

        // Taken once from the source list and never refreshed, so whether an update is relevant is
        // always judged against the base list.
        val sourceCouponItemEventIds = sourceCouponItems.mapTo(HashSet(), CouponItem::eventID)

        val sourceCouponItemQuoteIds = sourceCouponItems.mapTo(HashSet(), CouponItem::compositeQuoteID)

        // Turns each event update into a map keyed by the coupon event id it concerns, plus its
        // partial flag and item predicate.
        val rxEventMods = rxEventUpdates.map { eventsUpdateInfo ->
            val events = eventsUpdateInfo.events
                .mapNotNull { event ->
                    val quoteEventId = eventAdapter.getQuotes(event)
                        ?.quotes
                        ?.map(quoteAdapter::getEventId)
                        ?.firstOrNull { it in sourceCouponItemEventIds }
                    // An event is keyed by the event id of its first quote that belongs to a
                    // coupon item, and only otherwise by its own id. Events that match neither are
                    // dropped, and in toMap a later event with the same key replaces an earlier
                    // one.
                    val eventId = eventAdapter.getEventId(event)
                    when {
                        // Example with coupon event ids {10}: an event with id 20 whose quote
                        // reports event id 10 is stored under 10. An event with id 10 and no such
                        // quote is also stored under 10. An event with id 30 and unrelated quotes
                        // is dropped.
                        quoteEventId != null -> quoteEventId to event
                        sourceCouponItemEventIds.contains(eventId) -> eventId to event
                        else -> null
                    }
                }
                .toMap()
            // The filter below drops an update with no relevant events only when partial updates
            // are allowed. A full update with an empty map still passes, so every item its
            // predicate selects gets marked finished.
            Triple(events, eventsUpdateInfo.allowPartialUpdate, eventsUpdateInfo.couponItemPredicate)
        }
            .filter { it.first.isNotEmpty() || !it.second }
            .withLatestFrom(relay) { (events, allowPartialEventsUpdate, couponItemPredicate), couponItems ->
                applyEventChangeToCouponItems(
                    couponItems,
                    couponItemPredicate,
                    events,
                    allowPartialEventsUpdate,
                    eventAdapter,
                    quoteAdapter
                )
            }

        // Keeps only quote updates whose composite id matches a source item, then indexes them by
        // that id, where a later duplicate wins. Unlike the event stream, empty updates are not
        // filtered, so an empty partial update still produces an unchanged list.
        val rxQuoteMods = rxQuoteUpdates
            .map { quotesUpdateInfo ->
                val quoteUpdates = quotesUpdateInfo.quoteUpdates
                    .filter { quoteUpdate ->
                        val compositeQuoteId = CompositeQuoteID(
                            quoteUpdate.eventId,
                            quoteAdapter.getQuoteID(quoteUpdate.quote),
                            quoteAdapter.getEventKindID(quoteUpdate.quote),
                            quoteAdapter.getParamValue(quoteUpdate.quote),
                            quoteAdapter.hasFlexParam(quoteUpdate.quote) ?: false
                        )
                        // The key is built from five values with a null flex flag read as false. A
                        // quote update is applied later only if this key equals an item's
                        // compositeQuoteID.
                        sourceCouponItemQuoteIds.any { it == compositeQuoteId }
                    }
                Triple(
                    quoteUpdates,
                    quotesUpdateInfo.allowPartialUpdate,
                    quotesUpdateInfo.couponItemPredicate
                )
            }
            .map { (quoteUpdates, allowPartialQuotesUpdate, couponItemPredicate) ->
                Triple(
                    quoteUpdates.associateBy { quoteUpdate ->
                        CompositeQuoteID(
                            quoteUpdate.eventId,
                            quoteAdapter.getQuoteID(quoteUpdate.quote),
                            quoteAdapter.getEventKindID(quoteUpdate.quote),
                            quoteAdapter.getParamValue(quoteUpdate.quote),
                            quoteAdapter.hasFlexParam(quoteUpdate.quote) ?: false
                        )
                    },
                    allowPartialQuotesUpdate,
                    couponItemPredicate
                )
            }
            .withLatestFrom(relay) { (quoteUpdates, allowPartialQuotesUpdate, couponItemPredicate), couponItems ->
                applyQuoteChangeToCouponItems(
                    couponItems,
                    couponItemPredicate,
                    quoteUpdates,
                    allowPartialQuotesUpdate,
                    quoteAdapter
                )
            }

        // doAfterNext stores each result only after downstream has received it, and the next
        // withLatestFrom reads that stored list. Because both streams share this relay, event and
        // quote changes compound in the order they arrive.
        return Observable.merge(rxEventMods, rxQuoteMods)
            .doAfterNext(relay::accept)
    }

    /**
     * Returns a new list in which each item selected by the predicate is refreshed from its event;
     * all other items pass through unchanged.
     */
    private fun <E, Q> applyEventChangeToCouponItems(
        couponItems: List<CouponItem>,
        couponItemPredicate: (CouponItem) -> Boolean,
        events: Map<Int, E>,
        allowPartialEventsUpdate: Boolean,
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): List<CouponItem> {
        return couponItems.map { couponItem ->
            if (!couponItemPredicate(couponItem)) {
                return@map couponItem
            }

            // The map is keyed as built in rxEventMods, so an event may be found here under the
            // event id of one of its quotes.
            val event = events[couponItem.eventID]

            if (event == null) {
                // When a full update lacks the item's event, the item is flagged finished; a
                // partial update leaves it as is. Example: with allowPartial false and an empty
                // map, every selected item becomes finished.
                if (!allowPartialEventsUpdate) {
                    return@map couponItem.copy(isEventFinished = true)
                } else {
                    // Ничего не трогаем.
                }
            } else {
                val rootEventId = eventAdapter.getRootEventId(event)
                // A null root id from the adapter is not treated as a change of root.
                if (rootEventId != null && rootEventId != couponItem.rootEventID) {
                    // Root event changed: leave the item as is.
                    return@map couponItem
                }

                val quotes = eventAdapter.getQuotes(event)
                // A removed quote is matched by its quote id alone. Any other quote must match the
                // full composite id, which here also includes the event's root id and the raw flex
                // flag.
                val quote = quotes?.quotes
                    ?.firstOrNull { quote ->
                        if (quoteAdapter.isRemoved(quote) == true) {
                            couponItem.quoteID == quoteAdapter.getQuoteID(quote)
                        } else {
                            couponItem.compositeQuoteID == CompositeQuoteID(
                                eventId = eventAdapter.getEventId(event),
                                quoteId = quoteAdapter.getQuoteID(quote),
                                eventKindID = quoteAdapter.getEventKindID(quote),
                                quoteParam = quoteAdapter.getParamValue(quote),
                                parentEventID = eventAdapter.getRootEventId(event),
                                flexParam = quoteAdapter.hasFlexParam(quote)
                            )
                        }
                    }

                // When no quote matches, only event-level fields are refreshed. isQuoteRemoved
                // becomes true only if the quote set is marked as a full data set; otherwise the
                // previous flag is kept.
                if (quote == null) {
                    // Each adapter value falls back to the item's current value when null. The
                    // exception is liveTimer, which is taken as is, so a null clears it.
                    return@map couponItem.copy(
                        lineType = eventAdapter.getLineType(event) ?: couponItem.lineType,
                        disciplineID = eventAdapter.getDisciplineId(event) ?: couponItem.disciplineID,
                        rootEventID = eventAdapter.getRootEventId(event) ?: couponItem.rootEventID,
                        score = eventAdapter.getScore(event) ?: couponItem.score,
                        specialScore = eventAdapter.getSpecialScore(event) ?: couponItem.specialScore,
                        startTimeMillis = eventAdapter.getEventStartTimeMillis(event)
                            ?: couponItem.startTimeMillis,
                        liveTimer = eventAdapter.getLiveTimer(event),
                        isEventBlocked = eventAdapter.isBlocked(event) ?: couponItem.isEventBlocked,
                        isEventFinished = eventAdapter.isFinished(event) ?: couponItem.isEventFinished,
                        isQuoteRemoved = if (quotes?.hasFullDataSet == true) true else couponItem.isQuoteRemoved
                    )
                }

                // When the quote matches, event and quote fields are both refreshed with the same
                // null fallback, except that liveTimer and quoteID are overwritten
                // unconditionally.
                return@map couponItem.copy(
                    lineType = eventAdapter.getLineType(event) ?: couponItem.lineType,
                    disciplineID = eventAdapter.getDisciplineId(event) ?: couponItem.disciplineID,
                    rootEventID = eventAdapter.getRootEventId(event) ?: couponItem.rootEventID,
                    eventName = quoteAdapter.getEventName(quote) ?: couponItem.eventName,
                    score = eventAdapter.getScore(event) ?: couponItem.score,
                    specialScore = eventAdapter.getSpecialScore(event) ?: couponItem.specialScore,
                    startTimeMillis = eventAdapter.getEventStartTimeMillis(event)
                        ?: couponItem.startTimeMillis,
                    liveTimer = eventAdapter.getLiveTimer(event),
                    quoteID = quoteAdapter.getQuoteID(quote),
                    quoteName = quoteAdapter.getQuoteName(quote) ?: couponItem.quoteName,
                    quoteValue = quoteAdapter.getQuoteValue(quote) ?: couponItem.quoteValue,
                    paramValue = quoteAdapter.getParamValue(quote) ?: couponItem.paramValue,
                    paramString = quoteAdapter.getParamString(quote) ?: couponItem.paramString,
                    hasFlexParam = quoteAdapter.hasFlexParam(quote) ?: couponItem.hasFlexParam,
                    isEventBlocked = eventAdapter.isBlocked(event) ?: couponItem.isEventBlocked,
                    isEventFinished = eventAdapter.isFinished(event) ?: couponItem.isEventFinished,
                    isQuoteBlocked = quoteAdapter.isBlocked(quote) ?: couponItem.isQuoteBlocked,
                    isQuoteRemoved = quoteAdapter.isRemoved(quote) ?: couponItem.isQuoteRemoved,
                    isIncompatible = quoteAdapter.isIncompatible(quote) ?: couponItem.isIncompatible,
                    comboVariants = quoteAdapter.getComboVariants(quote) ?: couponItem.comboVariants,
                    comboParts = quoteAdapter.getComboParts(quote) ?: couponItem.comboParts
                )
            }
            // Reached only when the event is absent and partial updates are allowed.
            couponItem
        }
    }

    /**
     * Works like the event variant, but is keyed by composite quote id and touches only quote
     * fields.
     */
    private fun <Q> applyQuoteChangeToCouponItems(
        couponItems: List<CouponItem>,
        couponItemPredicate: (CouponItem) -> Boolean,
        quoteUpdates: Map<CompositeQuoteID, QuoteUpdate<Q>>,
        allowPartialQuotesUpdate: Boolean,
        quoteAdapter: IQuoteAdapter<in Q>
    ): List<CouponItem> {
        return couponItems.map { couponItem ->
            if (!couponItemPredicate(couponItem)) return@map couponItem

            val quoteUpdate = quoteUpdates[couponItem.compositeQuoteID]

            if (quoteUpdate == null) {
                // When a full update lacks the item's quote, the item is flagged removed. Example:
                // with allowPartial false and an empty map, every selected item is marked removed.
                if (!allowPartialQuotesUpdate) {
                    return@map couponItem.copy(isQuoteRemoved = true)
                } else {
                    // Ничего не трогаем.
                }
            } else {
                val quote = quoteUpdate.quote

                // paramValue and paramString are copied without fallback, so a null from the
                // adapter clears them, and quoteID is always replaced.
                return@map couponItem.copy(
                    quoteID = quoteAdapter.getQuoteID(quote),
                    quoteName = quoteAdapter.getQuoteName(quote) ?: couponItem.quoteName,
                    quoteValue = quoteAdapter.getQuoteValue(quote) ?: couponItem.quoteValue,
                    paramValue = quoteAdapter.getParamValue(quote),
                    paramString = quoteAdapter.getParamString(quote),
                    hasFlexParam = quoteAdapter.hasFlexParam(quote) ?: couponItem.hasFlexParam,
                    isQuoteBlocked = quoteAdapter.isBlocked(quote) ?: couponItem.isQuoteBlocked,
                    isQuoteRemoved = quoteAdapter.isRemoved(quote) ?: couponItem.isQuoteRemoved,
                    isIncompatible = quoteAdapter.isIncompatible(quote) ?: couponItem.isIncompatible,
                    comboVariants = quoteAdapter.getComboVariants(quote) ?: couponItem.comboVariants,
                    comboParts = quoteAdapter.getComboParts(quote) ?: couponItem.comboParts
                )
            }
            // Reached only when the quote is absent and partial updates are allowed.
            couponItem
        }
    }

}
