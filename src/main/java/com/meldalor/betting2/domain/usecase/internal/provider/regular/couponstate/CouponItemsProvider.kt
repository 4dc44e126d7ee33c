/*
 * Keeps coupon items current by comparing the repository's accepted items with the latest items
 * that registered adapters report, then publishing the results through relays. trackCouponChanges
 * restarts on every repository change signal. It combines bet change settings with adapter output,
 * throttles the result, and hands each pair to handleCouponItemBundles. That method builds one
 * bundle per accepted item, writes changed items back to the repository and refreshes four relays.
 * Adapters made by createCouponItemUpdater add and remove themselves from a shared list, and each
 * change to that list resubscribes to their streams.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.regular.couponstate

import com.meldalor.betting.domain.usecase.betplace.core.adapter.CouponItemAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.ICouponItemUpdater
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IEventAdapter
import com.meldalor.betting.domain.usecase.betplace.core.adapter.IQuoteAdapter
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.coupon.domain.data.CouponItemState
import com.meldalor.coupon.domain.data.diff.CouponItemDiff
import com.meldalor.coupon.domain.data.util.CouponItemBundleCreator
import com.meldalor.coupon.domain.repository.base.ICouponRepository
import com.meldalor.sdk.bet.BetChangeSettings
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * rxBetChangeSettings must emit at least once before combineLatest in trackCouponChanges produces
 * anything.
 */
internal class CouponItemsProvider(
    private val repository: ICouponRepository,
    private val rxBetChangeSettings: Observable<BetChangeSettings>
) : ICouponItemsProvider {

    /**
     * Register, unregister and the snapshot in trackCouponChanges all touch this list, so it is
     * synchronized.
     */
    private val couponItemAdapters = Collections.synchronizedList(mutableListOf<ICouponItemAdapter<*, *>>())
    /**
     * Every emission is this same list instance, so a subscriber has to copy it under the list's
     * lock before iterating, as trackCouponChanges does. With a default value, the first
     * subscriber gets the current adapters at once.
     */
    private val rxCouponItemAdapters = SerializedBehaviorRelay.createDefault(couponItemAdapters)

    override val rxUserAcceptedCouponItems = BehaviorRelay.create<List<CouponItem>>()
    override val rxLastAcceptedCouponItems = BehaviorRelay.create<List<CouponItem>>()
    /**
     * Starts empty so adapters reading it have a value before the first pass finishes. The other
     * relays have no value until then.
     */
    override val rxUnacceptedCouponItems = BehaviorRelay.createDefault<List<CouponItem>>(emptyList())

    override val rxCouponItemBundles = BehaviorRelay.create<List<CouponItemBundle>>()

    /**
     * As a getter wrapping fromCallable, it reads the latest bundles on each subscription and
     * returns an empty list if no pass has run yet.
     */
    override val allBlockedCouponItems: Single<List<CouponItemBundle>> get() = Single.fromCallable {
        rxCouponItemBundles.value
            .orEmpty()
            .filter { it.couponItemWhenDiffAccepted.run { isEventBlocked || isQuoteBlocked } }
    }

    /**
     * Same lazy read as allBlockedCouponItems, but it keeps bundles whose accepted-state item is
     * finished or removed.
     */
    override val allRemovedCouponItems: Single<List<CouponItemBundle>> get() = Single.fromCallable {
        rxCouponItemBundles.value
            .orEmpty()
            .filter { it.couponItemWhenDiffAccepted.run { isEventFinished || isQuoteRemoved } }
    }

    /**
     * startWith(Unit) runs a first pass without waiting for a change signal. Each signal rereads
     * the accepted items, and the outer switchMap cancels the previous pass. throttleLast keeps at
     * most one combination per 50 ms window.
     */
    override fun trackCouponChanges(): Completable = repository.rxItemsChangedSignal
        .startWith(Unit)
        .map { repository.acceptedCouponItems }
        .switchMapCompletable { acceptedCouponItems ->
            Observables.combineLatest(
                rxBetChangeSettings,
                rxCouponItemAdapters.switchMap { sharedAdapters ->
                    val adapters = synchronized(sharedAdapters) { sharedAdapters.toList() }
                    when {
                        // With no adapters, every accepted item is paired with its own last
                        // accepted state. With adapters, merge emits one adapter's list at a time,
                        // so items missing from that list fall back to lastAccepted in the lookup.
                        adapters.isEmpty() -> Observable.just(acceptedCouponItems.map { it.lastAccepted })
                        else -> Observable.merge(adapters.map { it.getRxUnacceptedCouponItems() })
                    }
                }
            )
                .throttleLast(50L, TimeUnit.MILLISECONDS)
                .switchMapCompletable { (betChangeSettings, unacceptedCouponItems) ->
                    handleCouponItemBundles(acceptedCouponItems, unacceptedCouponItems, betChangeSettings)
                }
        }

    /**
     * Sorts each accepted item into one of three cases by its bundle's diff. For example, if A's
     * diff is empty and B's diff needs the user, A goes through the first branch and B through the
     * third.
     */
    private fun handleCouponItemBundles(
        acceptedCouponItems: List<AcceptedCouponItem>,
        unacceptedCouponItems: List<CouponItem>,
        betChangeSettings: BetChangeSettings
    ): Completable = run {
        val userAcceptedCouponItems = mutableListOf<CouponItem>()
        val lastAcceptedCouponItems = mutableListOf<CouponItem>()
        val actualAcceptedCouponItems = mutableListOf<CouponItem>()

        val unacceptedCouponItemsIterable = unacceptedCouponItems

        val actualCouponItems = mutableListOf<CouponItem>()
        val couponItemBundles = mutableListOf<CouponItemBundle>()

        // Matching uses compositeQuoteID. If two items share an ID, the first one wins.
        acceptedCouponItems.forEach { acceptedCouponItem ->
            val unacceptedCouponItem = unacceptedCouponItemsIterable
                .firstOrNull { it.compositeQuoteID == acceptedCouponItem.compositeQuoteID }
                ?: acceptedCouponItem.lastAccepted

            val couponItemBundle = CouponItemBundleCreator.createBundle(
                userAcceptedCouponItem = acceptedCouponItem.userAccepted,
                lastAcceptedCouponItem = acceptedCouponItem.lastAccepted,
                newCouponItem = unacceptedCouponItem,
                betChangeSettings = betChangeSettings
            )

            // No diff: the item as accepted in the bundle becomes the new last accepted state.
            if (couponItemBundle.diff == CouponItemDiff.EMPTY) {
                userAcceptedCouponItems += acceptedCouponItem.userAccepted
                lastAcceptedCouponItems += couponItemBundle.couponItemWhenDiffAccepted
            } else if (couponItemBundle.diff.shouldBeAcceptedAutomatically) {
                // An automatic acceptance also queues the item to be stored as LAST_ACCEPTED.
                userAcceptedCouponItems += acceptedCouponItem.userAccepted
                lastAcceptedCouponItems += couponItemBundle.couponItemWhenDiffAccepted
                actualAcceptedCouponItems += couponItemBundle.couponItemWhenDiffAccepted
            } else {
                // A diff the user has to see leaves the last accepted state unchanged. The new
                // item is stored as ACTUAL and published as unaccepted.
                userAcceptedCouponItems += acceptedCouponItem.userAccepted
                lastAcceptedCouponItems += acceptedCouponItem.lastAccepted
                actualCouponItems += couponItemBundle.couponItemWhenDiffAccepted
            }

            couponItemBundles += couponItemBundle
        }

        // listOfNotNull skips the write for any empty list. The merge runs the writes and the
        // relay update together, so none of them waits for another.
        Completable.merge(
            listOfNotNull(
                actualAcceptedCouponItems.takeIf { it.isNotEmpty() }
                    ?.let { repository.updateCouponItems(it, CouponItemState.LAST_ACCEPTED, allowPartialUpdate = true, withoutNotification = true) },

                actualCouponItems.takeIf { it.isNotEmpty() }
                    ?.let { repository.updateCouponItems(it, CouponItemState.ACTUAL, allowPartialUpdate = true, withoutNotification = true) },

                Completable.fromCallable {
                    // The relays update only when the Completable is subscribed. Bundles are
                    // published last.
                    rxUserAcceptedCouponItems.accept(userAcceptedCouponItems)
                    rxLastAcceptedCouponItems.accept(lastAcceptedCouponItems)
                    rxUnacceptedCouponItems.accept(actualCouponItems)
                    rxCouponItemBundles.accept(couponItemBundles)
                },
            )
        )
    }

    /**
     * The adapter reads the last accepted and unaccepted relays and is passed callbacks that add
     * it to or remove it from the shared adapter list.
     */
    override fun <E, Q : Any> createCouponItemUpdater(
        eventAdapter: IEventAdapter<E, Q>,
        quoteAdapter: IQuoteAdapter<Q>
    ): ICouponItemUpdater<E, Q> = CouponItemAdapter(
        eventAdapter = eventAdapter,
        quoteAdapter = quoteAdapter,
        rxLastAcceptedCouponItems = rxLastAcceptedCouponItems,
        rxUnacceptedCouponItems = rxUnacceptedCouponItems,
        onRegister = ::registerCouponItemAdapter,
        onUnregister = ::unregisterCouponItemAdapter
    )

    /**
     * Builds bundles with the same lookup and fallback as handleCouponItemBundles, but without
     * classifying items or writing anything.
     */
    private fun createCouponItemBundles(
        acceptedCouponItems: List<AcceptedCouponItem>,
        unacceptedCouponItems: List<CouponItem>,
        betChangeSettings: BetChangeSettings
    ): List<CouponItemBundle> = run {
        val unacceptedCouponItemsIterable = unacceptedCouponItems
        acceptedCouponItems.map { acceptedCouponItem ->
            val unacceptedCouponItem = unacceptedCouponItemsIterable.find { it.compositeQuoteID == acceptedCouponItem.compositeQuoteID }
                ?: acceptedCouponItem.lastAccepted

            CouponItemBundleCreator.createBundle(
                userAcceptedCouponItem = acceptedCouponItem.userAccepted,
                lastAcceptedCouponItem = acceptedCouponItem.lastAccepted,
                newCouponItem = unacceptedCouponItem,
                betChangeSettings = betChangeSettings
            )
        }
    }

    private fun <E, Q : Any> registerCouponItemAdapter(couponItemAdapter: ICouponItemAdapter<E, Q>) {
        // Adding the same adapter twice stores it twice.
        couponItemAdapters += couponItemAdapter
        // Sending the list again makes the switchMap in trackCouponChanges resubscribe to every
        // adapter's stream.
        rxCouponItemAdapters.accept(couponItemAdapters)
    }

    private fun <E, Q : Any> unregisterCouponItemAdapter(couponItemAdapter: ICouponItemAdapter<E, Q>) {
        // Removes only the first match.
        couponItemAdapters -= couponItemAdapter
        rxCouponItemAdapters.accept(couponItemAdapters)
    }
}
