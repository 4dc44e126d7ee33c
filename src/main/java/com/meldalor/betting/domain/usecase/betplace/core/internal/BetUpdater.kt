/*
 * Keeps a bet slip's server-side info in step with the coupon by turning four trigger streams into
 * betController.betSlipInfo requests. The triggers are forced-update events, coupon item data
 * packs, periodic-update events tied to lifecycle start and stop, and sign-in state. Each trigger
 * stream pairs every emission with an increasing index, and createBetSlipInfoStream combines,
 * debounces and switch-maps them. updateBets picks a request by the causes it is given, then hands
 * the results to the coupon updater and the bonus bet consumer. The shared state is the
 * last-updated timestamp relay, which every request feeds when it ends, the periodic-enable relay,
 * the bets from the last periodic request and versions.
 */
package com.meldalor.betting.domain.usecase.betplace.core.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.betting.domain.data.BonusBet
import com.meldalor.betting.domain.data.internal.CouponItemsDataPack
import com.meldalor.betting.domain.usecase.betplace.core.IBetUC
import com.meldalor.core.data.VersionedData
import com.meldalor.core.extension.retryWithDelay
import com.meldalor.coupon.domain.adapter.EventAdapter
import com.meldalor.coupon.domain.adapter.QuoteAdapter
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.slip_info.model.Bet
import com.meldalor.sdk.slip_info.response.BetSlipInfoResponse
import com.meldalor.utils.applyIoSchedulers
import com.meldalor.utils.expectSuccess
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class BetUpdater(
    private val betUC: IBetUC,
    private val betController: IBetController,
    private val bonusBetsConsumer: Consumer<List<BonusBet>>,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val rxForcedUpdateEvent: Relay<Optional<ForcedUpdateEvent>>
) {

    /**
     * The observer sets the periodic-enable relay to true on ON_START and false on ON_STOP, so
     * periodic updates only run while the lifecycle is started.
     */
    fun bindPeriodicUpdatesToLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    /**
     * updateCoupon writes each response's bets through this same updater, created from betUC.
     */
    fun registerCouponUpdater() {
        couponUpdater.register()
    }

    fun unregisterCouponUpdater() {
        couponUpdater.unregister()
    }

    /**
     * combineLatest emits only once all four streams have emitted at least once. The 50 ms
     * debounce merges near-simultaneous triggers into one combination, and switchMap drops a
     * request still in flight when a newer combination arrives.
     */
    fun createBetSlipInfoStream(): Observable<BetSlipInfoResponse> {
        return Observable
            .combineLatest(
                createVersionedForcedUpdateEventStream(),
                createVersionedCouponItemsDataPackStream(),
                createVersionedPeriodicUpdateEventStream(),
                createVersionedIsSignedInStream(),
                BetUpdaterCreateBetSlipInfoStreamInlinedCombineLatestClosure()
            )
            .debounce(50L, TimeUnit.MILLISECONDS)
            .switchMap(BetUpdaterCreateBetSlipInfoStreamClosure2(this))
            .retryWithDelay(3L, TimeUnit.SECONDS)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createVersionedCouponItemsDataPackStream(): Observable<VersionedData<CouponItemsDataPack>> {
        // Packs count as unchanged when their selections match under equalsIgnoreParam or are both
        // null, and their items match pairwise in order. Repeats then get no new version.
        return betUC
            .rxCouponItemsDataPack
            .distinctUntilChanged { dataPack1, dataPack2 ->
                val isSelectionTheSame = dataPack2.selectedCouponItemCompositeQuoteID?.equalsIgnoreParam(dataPack1.selectedCouponItemCompositeQuoteID) ?: (dataPack1.selectedCouponItemCompositeQuoteID == null)
                val couponItems1 = dataPack1.couponItems
                val couponItems2 = dataPack2.couponItems
                // Size is checked first because zip stops at the shorter list, so a pack with an
                // extra item would otherwise compare equal.
                isSelectionTheSame && couponItems1.size == couponItems2.size && couponItems1
                    .zip(couponItems2)
                    .all { (item1, item2) -> areCouponItemsTheSame(item1, item2) }
            }
            .zipWith(0..Long.MAX_VALUE, BiFunction<CouponItemsDataPack, Long, VersionedData<CouponItemsDataPack>> { data, version -> VersionedData(data, version) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun createVersionedPeriodicUpdateEventStream(): Observable<VersionedData<PeriodicUpdateEvent>> {
        // switchMap discards the previous inner stream on every toggle, so disabling stops
        // reacting to timestamps and emits a single UpdateDisabled.
        return rxIsPeriodicUpdateEnabled
            .switchMap { isPeriodicUpdateEnabled ->
                if (isPeriodicUpdateEnabled) {
                    // The timestamp relay emits after each request ends, so the enabled branch is
                    // driven by request completions rather than a fixed clock start.
                    rxCouponLastUpdatedTimestamp
                        .switchMapSingle(BetUpdaterCreateVersionedPeriodicUpdateEventStreamClosure1x1)
                        .map(BetUpdaterCreateVersionedPeriodicUpdateEventStreamClosure1x2)
                } else {
                    Observable.just(PeriodicUpdateEvent.UpdateDisabled)
                }
            }
            .startWith(PeriodicUpdateEvent.UpdateDisabled)
            .zipWith(0..Long.MAX_VALUE, BiFunction<PeriodicUpdateEvent, Long, VersionedData<PeriodicUpdateEvent>> { data, version -> VersionedData(data, version) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun createVersionedForcedUpdateEventStream(): Observable<VersionedData<Optional<ForcedUpdateEvent>>> {
        return rxForcedUpdateEvent
            .zipWith(0..Long.MAX_VALUE, BiFunction<Optional<ForcedUpdateEvent>, Long, VersionedData<Optional<ForcedUpdateEvent>>> { data, version -> VersionedData(data, version) })
    }

    @Suppress("UNCHECKED_CAST")
    private fun createVersionedIsSignedInStream(): Observable<VersionedData<Boolean>> {
        // distinctUntilChanged keeps repeated equal sign-in values from raising the version.
        return sessionWatcher
            .rxIsSignedIn
            .distinctUntilChanged()
            .zipWith(0..Long.MAX_VALUE, BiFunction<Boolean, Long, VersionedData<Boolean>> { data, version -> VersionedData(data, version) })
    }

    internal fun updateBets(pack: CouponItemsDataPack, isCausedByCouponItemsChange: Boolean, isCausedByPeriodicUpdate: Boolean, isCausedBySignInChange: Boolean, isCausedByForcedUpdate: Boolean): Observable<BetSlipInfoResponse> {
        // An empty coupon never triggers a request, whatever the cause.
        return if (pack.couponItems.isEmpty()) {
            Observable.empty()
        } else {
            // Causes are checked by priority: a forced update or sign-in change wins over a coupon
            // change, which wins over a periodic tick.
            when {
                isCausedByForcedUpdate || isCausedBySignInChange -> {
                    updateBets(pack, false)
                }
                isCausedByCouponItemsChange -> {
                    // With nothing selected, a coupon that equals the bets from the last periodic
                    // response needs no request. For example, if a periodic response returns two
                    // bets and the coupon then holds exactly those two in the same order, nothing
                    // is sent.
                    if (pack.selectedCouponItemCompositeQuoteID == null && areCouponItemsKnown(pack.couponItems, lastKnownBetsFromPeriodicUpdate)) {
                        Observable.empty()
                    } else {
                        updateBets(pack, forceForAllEvents = false)
                    }
                }
                isCausedByPeriodicUpdate -> {
                    updateBets(pack, forceForAllEvents = true)
                }
                else -> {
                    Observable.empty()
                }
            }
        }
    }

    private fun updateBets(pack: CouponItemsDataPack, forceForAllEvents: Boolean): Observable<BetSlipInfoResponse> {
        // With more than one item and a selection, two requests run. The one without a selection
        // updates the coupon, and the one with it updates bonus bets. The merged result emits both
        // responses in the order they complete.
        return if (pack.couponItems.size > 1 && pack.selectedCouponItemCompositeQuoteID != null) {
            Maybe.merge(
                requestBetSlipInfo(pack.copy(selectedCouponItemCompositeQuoteID = null), forceForAllEvents)
                    .doAfterSuccess { response ->
                        updateCoupon(response)
                    },
                requestBetSlipInfo(pack, forceForAllEvents)
                    .doAfterSuccess { response ->
                        updateBonusBets(response)
                    }
            ).toObservable()
        } else {
            requestBetSlipInfo(pack, forceForAllEvents)
                .doAfterSuccess { response ->
                    updateCoupon(response)
                    updateBonusBets(response)
                }
                .toObservable()
        }
    }

    /**
     * doFinally comes before expectSuccess, so the timestamp relay fires when the request
     * succeeds, errors or is disposed.
     */
    private fun requestBetSlipInfo(pack: CouponItemsDataPack, forceForAllEvents: Boolean): Maybe<BetSlipInfoResponse> {
        return betController
            .betSlipInfo(
                BetUcUtil.createCoupon(
                    pack.couponItems,
                    pack.selectedCouponItemCompositeQuoteID,
                    pack.betsInSystem
                )
            )
            .applyIoSchedulers()
            .doFinally {
                rxCouponLastUpdatedTimestamp.accept(System.currentTimeMillis())
            }
            .expectSuccess()
            .doAfterSuccess { response ->
                if (forceForAllEvents) {
                    lastKnownBetsFromPeriodicUpdate = response.bets
                }
            }
    }

    private fun updateCoupon(response: BetSlipInfoResponse) {
        couponUpdater.updateEvents(response.bets, false)
    }

    private fun updateBonusBets(response: BetSlipInfoResponse) {
        // Each bonus bet is converted with the profile's currency as read at the moment the
        // response arrives.
        bonusBetsConsumer.accept(response.bonusBets.map { BetUcUtil.createBonusBetVO(it, profileWatcher.currency) })
    }

    @Volatile
    internal var lastKnownBetsFromPeriodicUpdate: List<Bet> = emptyList()

    private fun areCouponItemsKnown(couponItems: List<CouponItem>, lastKnownBets: List<Bet>): Boolean {
        // The comparison is by position, so the same items in a different order count as unknown.
        return couponItems.size == lastKnownBets.size && couponItems
            .zip(lastKnownBets)
            .all { (couponItem, bet) ->
                couponItem.eventID == bet.event.id &&
                        couponItem.quoteID == bet.factor.id &&
                        couponItem.quoteValue == bet.factor.v &&
                        couponItem.paramValue == bet.factor.p
            }
    }

    /**
     * Only event, quote ID, quote value and parameter are compared, so changes to other fields
     * don't count as a coupon change.
     */
    private fun areCouponItemsTheSame(item1: CouponItem, item2: CouponItem): Boolean {
        return item1.eventID == item2.eventID && item1.quoteID == item2.quoteID && item1.quoteValue == item2.quoteValue && item1.paramValue == item2.paramValue
    }

    sealed class PeriodicUpdateEvent {
        object UpdateRequired: PeriodicUpdateEvent()
        object UpdateDisabled: PeriodicUpdateEvent()
    }

    /**
     * Holds one version number for each trigger stream.
     */
    data class Versions(
        val couponItemsDataPackVersion: Long,
        val periodicUpdateEventVersion: Long,
        val forcedUpdateEventVersion: Long,
        val isSignedInVersion: Long
    )

    private val couponUpdater = betUC.createCouponItemUpdater<Bet, Bet>(EventAdapter(), QuoteAdapter())
    /**
     * The default 0 gives the periodic branch a timestamp as soon as it is enabled.
     */
    private val rxCouponLastUpdatedTimestamp: Relay<Long> = BehaviorRelay.createDefault(0L)
    /**
     * Starts false, so no periodic updates happen before the first ON_START.
     */
    private val rxIsPeriodicUpdateEnabled: Relay<Boolean> = BehaviorRelay.createDefault(false)
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun register() = rxIsPeriodicUpdateEnabled.accept(true)

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun unregister() = rxIsPeriodicUpdateEnabled.accept(false)
    }

    /**
     * The starting value -1 lies below every index the zip counters produce, since they start at
     * 0.
     */
    internal var versions = Versions(-1L, -1L, -1L, -1L)

    /**
     * The marker is pushed, wrapped in Optional, through rxForcedUpdateEvent to force a request.
     */
    object ForcedUpdateEvent
}
