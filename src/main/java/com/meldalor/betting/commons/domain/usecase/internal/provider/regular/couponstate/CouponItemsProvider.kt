/*
 * Builds the coupon's reconciled state by pairing each accepted coupon item from the repository
 * with its newest unaccepted version and publishing the results on relays. Tracking restarts
 * whenever the repository signals a change, and it recomputes when bet change settings or the
 * registered adapters' streams emit. Each pass builds a bundle per accepted item and sorts the
 * item into unchanged, auto-accepted or pending, writing the last two groups back to the
 * repository. Adapters built by createCouponItemUpdater feed unaccepted items in, and the
 * callbacks they receive register and unregister them here.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.api.domain.usecase.adapter.ICouponItemUpdater
import com.meldalor.betting.api.domain.usecase.internal.provider.regular.couponstate.ICouponItemsProvider
import com.meldalor.betting.commons.domain.usecase.adapter.CouponItemAdapter
import com.meldalor.betting.commons.domain.usecase.adapter.ICouponItemAdapter
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.coupon.api.domain.adapter.IEventAdapter
import com.meldalor.coupon.api.domain.adapter.IQuoteAdapter
import com.meldalor.coupon.api.domain.data.AcceptedCouponItem
import com.meldalor.coupon.api.domain.data.CouponItem
import com.meldalor.coupon.api.domain.data.CouponItemBundle
import com.meldalor.coupon.api.domain.data.CouponItemState
import com.meldalor.coupon.api.domain.data.diff.CouponItemDiff
import com.meldalor.coupon.api.domain.repository.ICouponRepository
import com.meldalor.coupon.commons.domain.util.CouponItemBundleCreator
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.Collections
import java.util.concurrent.TimeUnit

class CouponItemsProvider(
    private val repository: ICouponRepository,
    private val rxBetChangeSettings: Observable<BetChangeSettings>
) : ICouponItemsProvider {

    /**
     * Synchronized because adapters register and unregister through callbacks handed to each
     * CouponItemAdapter; a copy of the list is emitted after every change.
     */
    private val couponItemAdapters =
        Collections.synchronizedList(mutableListOf<ICouponItemAdapter<*, *>>())
    /**
     * Holds an initial snapshot, so the switchMap in trackCouponChangesFor has a value as soon as
     * it subscribes, even before any adapter is registered.
     */
    private val rxCouponItemAdapters =
        SerializedBehaviorRelay.createDefault(couponItemAdapters.toList())

    /**
     * These two relays have no initial value and only emit after the first handleCouponItemBundles
     * pass, while rxUnacceptedCouponItems starts as an empty list.
     */
    override val rxUserAcceptedCouponItems: Relay<List<CouponItem>> = BehaviorRelay.create<List<CouponItem>>()
    override val rxLastAcceptedCouponItems: Relay<List<CouponItem>> = BehaviorRelay.create<List<CouponItem>>()
    override val rxUnacceptedCouponItems: Relay<List<CouponItem>> =
        BehaviorRelay.createDefault<List<CouponItem>>(emptyList())
    override val rxCouponItemBundles: BehaviorRelay<List<CouponItemBundle>> =
        BehaviorRelay.create<List<CouponItemBundle>>()

    /**
     * Reads the bundles current when the Single is subscribed, not when the property is read, and
     * yields an empty list if no pass has run yet.
     */
    override val allBlockedCouponItems: Single<List<CouponItemBundle>> get() {
        return Single.fromCallable {
            (rxCouponItemBundles.value ?: emptyList()).filter {
                it.couponItemWhenDiffAccepted.run { isEventBlocked || isQuoteBlocked }
            }
        }
    }

    override val allRemovedCouponItems: Single<List<CouponItemBundle>> get() {
        return Single.fromCallable {
            (rxCouponItemBundles.value ?: emptyList()).filter {
                it.couponItemWhenDiffAccepted.run { isEventFinished || isQuoteRemoved }
            }
        }
    }

    /**
     * startWith makes the first pass run at subscription without waiting for a change signal, and
     * switchMapCompletable drops the tracking of the previous accepted list once a new signal
     * re-reads it.
     */
    override fun trackCouponChanges(): Completable {
        return repository.rxItemsChangedSignal
            .startWith(Unit)
            .map { repository.acceptedCouponItems }
            .switchMapCompletable(::trackCouponChangesFor)
    }

    private fun trackCouponChangesFor(acceptedCouponItems: List<AcceptedCouponItem>): Completable {
        // combineLatest emits nothing until rxBetChangeSettings has emitted at least once. With
        // adapters, each emission of any one adapter replaces the whole unaccepted list with that
        // adapter's list, and throttleLast passes on only the latest pair in each 50 ms window.
        return Observables.combineLatest(
            rxBetChangeSettings,
            rxCouponItemAdapters.switchMap { adapters ->
                // Without registered adapters the last accepted items stand in for the unaccepted ones
                if (adapters.isEmpty()) {
                    Observable.just(acceptedCouponItems.map { it.lastAccepted })
                } else {
                    Observable.merge(adapters.map { it.rxUnacceptedCouponItems })
                }
            }
        )
            .throttleLast(50, TimeUnit.MILLISECONDS)
            .switchMapCompletable { (betChangeSettings, unacceptedCouponItems) ->
                handleCouponItemBundles(
                    acceptedCouponItems,
                    unacceptedCouponItems,
                    betChangeSettings
                )
            }
    }

    private fun handleCouponItemBundles(
        acceptedCouponItems: List<AcceptedCouponItem>,
        unacceptedCouponItems: List<CouponItem>,
        betChangeSettings: BetChangeSettings
    ): Completable {
        val resultUserAccepted = mutableListOf<CouponItem>()
        val resultLastAccepted = mutableListOf<CouponItem>()
        val resultLastAcceptedToUpdate = mutableListOf<CouponItem>()
        val resultActualToUpdate = mutableListOf<CouponItem>()
        val resultBundles = mutableListOf<CouponItemBundle>()
        // An accepted item with no unaccepted match by compositeQuoteID is compared against its
        // own lastAccepted.
        acceptedCouponItems.forEach { acceptedCouponItem ->
            val unacceptedCouponItem = unacceptedCouponItems
                .find { it.compositeQuoteID == acceptedCouponItem.compositeQuoteID }
                ?: acceptedCouponItem.lastAccepted

            val bundle = CouponItemBundleCreator.createBundle(
                acceptedCouponItem.userAccepted,
                acceptedCouponItem.lastAccepted,
                unacceptedCouponItem,
                betChangeSettings
            )

            // Three outcomes: unchanged items are republished as they are; auto-accepted diffs
            // move lastAccepted to the new version and queue it for a LAST_ACCEPTED write;
            // otherwise the old lastAccepted stays and the new version is queued as ACTUAL.
            // userAccepted is published unchanged in all three.
            if (bundle.diff == CouponItemDiff.EMPTY && bundle.couponItem == bundle.couponItemWhenDiffAccepted) {
                resultUserAccepted.add(acceptedCouponItem.userAccepted)
                resultLastAccepted.add(bundle.couponItemWhenDiffAccepted)
            } else if (bundle.diff.shouldBeAcceptedAutomatically) {
                resultUserAccepted.add(acceptedCouponItem.userAccepted)
                resultLastAccepted.add(bundle.couponItemWhenDiffAccepted)
                resultLastAcceptedToUpdate.add(bundle.couponItemWhenDiffAccepted)
            } else {
                resultUserAccepted.add(acceptedCouponItem.userAccepted)
                resultLastAccepted.add(acceptedCouponItem.lastAccepted)
                resultActualToUpdate.add(bundle.couponItemWhenDiffAccepted)
            }

            // Only the first earlier bundle with the same rootEventID is found. An incomplete item
            // with such a match adds no bundle of its own; instead the earlier bundle is moved to
            // the end with its quote outcome cleared. A complete item is always added, even if its
            // root event repeats.
            val foundPreviousBundle =
                resultBundles.find { it.couponItem.rootEventID == bundle.couponItem.rootEventID }
            if (bundle.couponItem.isIncomplete && foundPreviousBundle != null) {
                resultBundles.remove(foundPreviousBundle)
                resultBundles.add(
                    foundPreviousBundle.copy(
                        couponItemWhenDiffAccepted = foundPreviousBundle.couponItemWhenDiffAccepted.cleanQuoteOutcome()
                    )
                )
            } else {
                resultBundles.add(bundle)
            }
        }
        // The repository writes run only for non-empty lists and are merged with the relay
        // emissions, so the relays emit without waiting for those writes to finish.
        return Completable.merge(
            listOfNotNull(
                resultLastAcceptedToUpdate
                    .takeUnless { it.isEmpty() }
                    ?.let {
                        repository.updateCouponItems(
                            couponItems = it,
                            state = CouponItemState.LAST_ACCEPTED,
                            allowPartialUpdate = true,
                            withoutNotification = true
                        )
                    },
                resultActualToUpdate
                    .takeUnless { it.isEmpty() }
                    ?.let {
                        repository.updateCouponItems(
                            couponItems = it,
                            state = CouponItemState.ACTUAL,
                            allowPartialUpdate = true,
                            withoutNotification = true
                        )
                    },
                Completable.fromCallable {
                    rxUserAcceptedCouponItems.accept(resultUserAccepted)
                    rxLastAcceptedCouponItems.accept(resultLastAccepted)
                    rxUnacceptedCouponItems.accept(resultActualToUpdate)
                    rxCouponItemBundles.accept(resultBundles)
                }
            )
        )
    }

    /**
     * The adapter shares the last accepted and unaccepted relays, and its callbacks change the
     * adapter set that trackCouponChangesFor switches on.
     */
    override fun <E, Q> createCouponItemUpdater(
        eventAdapter: IEventAdapter<in E, out Q>,
        quoteAdapter: IQuoteAdapter<in Q>
    ): ICouponItemUpdater<E, Q> {
        return CouponItemAdapter(
            eventAdapter,
            quoteAdapter,
            rxLastAcceptedCouponItems,
            rxUnacceptedCouponItems,
            { registerCouponItemAdapter(it) },
            { unregisterCouponItemAdapter(it) }
        )
    }

    /**
     * The item with its quote outcome cleared: neither blocked nor removed, so a bundle folded in
     * for an incomplete item of the same root event does not carry that item's quote state.
     */
    private fun CouponItem.cleanQuoteOutcome(): CouponItem =
        copy(isQuoteBlocked = false, isQuoteRemoved = false)

    /**
     * Adding and emitting under one lock keeps concurrent registrations from emitting snapshots
     * out of order.
     */
    private fun <E, Q> registerCouponItemAdapter(couponItemAdapter: ICouponItemAdapter<E, Q>) = synchronized(couponItemAdapters) {
        couponItemAdapters.add(couponItemAdapter)
        rxCouponItemAdapters.accept(couponItemAdapters.toList())
    }

    /**
     * Removing an adapter that is not in the list still emits an unchanged snapshot.
     */
    private fun <E, Q> unregisterCouponItemAdapter(couponItemAdapter: ICouponItemAdapter<E, Q>) = synchronized(couponItemAdapters) {
        couponItemAdapters.remove(couponItemAdapter)
        rxCouponItemAdapters.accept(couponItemAdapters.toList())
    }
}
