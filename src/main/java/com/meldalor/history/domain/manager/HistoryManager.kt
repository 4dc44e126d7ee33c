/*
 * Keeps an in-memory cache of history coupons, indexed by marker, by event id and by bonus-bet id,
 * and publishes snapshots of each index through three behavior relays. When started, the sign-in
 * stream drives history responses into one private relay, and periodic sell-condition polls feed
 * another. combineLatest joins the latest of both, and on each successful history response the
 * worker scheduler merges coupons and conditions into the caches and stores the versions.
 * Conditions for coupons not cached yet are parked until the coupon arrives. Signing out resets
 * every cache and relay to Loading.
 */
package com.meldalor.history.domain.manager

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.sdk.CouponSellHandle
import com.meldalor.sdk.HistoryHandle
import com.meldalor.sdk.features.coupon_sell.response.CalculateConditionsResponse
import com.meldalor.sdk.history.model.CouponInfo
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import com.meldalor.sdk.history.response.HistoryCouponsResponse
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.internal.schedulers.SingleScheduler
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * The cache updates and clear() run on workerScheduler, so with the default single-thread
 * scheduler they never interleave with each other.
 */
public class HistoryManager(
    internal val historyHandle: HistoryHandle,
    private val couponSellHandle: CouponSellHandle,
    private val sessionWatcher: ISessionController.Watcher,
    lifecycleOwner: LifecycleOwner? = null,
    internal val workerScheduler: Scheduler = SingleScheduler(),
) : IHistoryManager, LifecycleObserver {

    /**
     * Holds Loading until the first update() after construction or after clear().
     */
    override val rxHistoryCoupons: SerializedBehaviorRelay<Resource<List<ExtendedCouponInfo>>> =
        SerializedBehaviorRelay.createDefault(Resource.Loading())

    /**
     * Each event id maps to the coupons that have a bet on that event.
     */
    override val rxHistoryCouponsByEventId: SerializedBehaviorRelay<Resource<Map<Int, Set<ExtendedCouponInfo>>>> =
        SerializedBehaviorRelay.createDefault(Resource.Loading())

    override val rxBonusBetCoupons: SerializedBehaviorRelay<Resource<List<ExtendedCouponInfo>>> =
        SerializedBehaviorRelay.createDefault(Resource.Loading())

    /**
     * Private inputs that start() combines; they hold no value, so only emissions after
     * subscription count.
     */
    private val rxHistoryCouponResponse = PublishRelay.create<Resource<HistoryCouponsResponse>>()
    private val rxCalculateConditionsResponse = PublishRelay.create<Resource<CalculateConditionsResponse>>()

    /**
     * Set only when a response carries a non-empty version, and reset to null by clear().
     */
    internal val historyVersion = AtomicReference<String?>(null)
    /**
     * Sent with every conditions request.
     */
    private val couponSellVersion = AtomicReference<String?>(null)
    /**
     * Remembers whether polling was requested, so start() can resume it after stop() dropped all
     * subscriptions.
     */
    private var updateCouponSellRepeatedly = AtomicReference(false)

    /**
     * A later coupon with the same marker replaces the cached entry.
     */
    private val couponsByMarker: MutableMap<String, ExtendedCouponInfo> = HashMap()

    /**
     * Entries are only ever added here; clear() is the one place they are removed.
     */
    private val couponsByEventId: MutableMap<Int, MutableSet<ExtendedCouponInfo>> = HashMap()

    /**
     * Only coupons whose bonusBetId is non-null and not "0" are stored.
     */
    private val couponByBonusBetId: MutableMap<String, ExtendedCouponInfo> = HashMap()

    // Sell conditions whose coupon has not been loaded yet
    private val pendingSellConditions: MutableMap<String, CalculateConditionsResponse.Condition> = HashMap()

    private val disposables = CompositeDisposable()

    /**
     * Kept so the running poll can be disposed before a new one is subscribed.
     */
    private var couponSellConditionsDisposable: Disposable? = null
    /**
     * The poll period in seconds, taken from the recommended frequency in the latest conditions
     * response.
     */
    internal var couponSellConditionsUpdateInterval: Long = DEFAULT_COUPON_SELL_UPDATE_INTERVAL_SECONDS

    init {
        // Registering makes the lifecycle call start() on ON_START and stop() on ON_STOP.
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public fun start() {
        // combineLatest emits only after both sources have emitted once, so the empty seed lets
        // the first history response be processed before any poll returns.
        Observables.combineLatest(
            rxCalculateConditionsResponse.startWith(Resource.Success(CalculateConditionsResponse.EMPTY, Resource.Source.ACTIVE)),
            rxHistoryCouponResponse
        )
            .observeOn(workerScheduler)
            .doOnNext { (calculateResponse, historyResponse) ->
                if (historyResponse is Resource.Success) {
                    val historyCouponsResponse = historyResponse.data
                    val calculateConditionsResponse = calculateResponse.dataOrNull

                    // A missing frequency falls back to the default; a changed value restarts
                    // polling.
                    applyCouponSellConditionsUpdateInterval(
                        calculateConditionsResponse?.recommendedUpdateFrequencySeconds?.toLong()
                            ?: DEFAULT_COUPON_SELL_UPDATE_INTERVAL_SECONDS
                    )

                    update(historyCouponsResponse.coupons, calculateConditionsResponse?.conditions ?: emptyList())

                    // A response without a version keeps the previous one.
                    if (!TextUtils.isEmpty(historyCouponsResponse.version)) {
                        historyVersion.set(historyCouponsResponse.version)
                    }

                    if (!calculateConditionsResponse?.version.isNullOrEmpty()) {
                        couponSellVersion.set(calculateConditionsResponse?.version)
                    }
                }
            }
            .switchMapCompletable {
                // switchMapCompletable cancels a pending clear() when a newer emission arrives;
                // clear() only runs when the user is signed out.
                if (sessionWatcher.isSignedIn) {
                    Completable.complete()
                } else {
                    clear()
                }
            }
            .doOnError { Timber.e(it) }
            .subscribe()
            .addTo(disposables)

        // Each sign-in change switches to a fresh history stream whose results are pushed into
        // rxHistoryCouponResponse.
        sessionWatcher.rxIsSignedIn
            .observeOn(workerScheduler)
            .switchMap(HistoryManagerStartClosure4(this))
            .subscribe(rxHistoryCouponResponse, HistoryManagerStartClosure5)
            .addTo(disposables)

        // stop() disposed the poll, so a requested poll is subscribed again here.
        if (updateCouponSellRepeatedly.get()) {
            enableCouponSellConditionsUpdateWithoutCondition(true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun stop() {
        disposables.clear()
    }

    private fun applyCouponSellConditionsUpdateInterval(interval: Long) {
        // Prevents a resubscribe on every history response: a recommended 10 with a current 10
        // returns here, while 30 restarts the poll with a 30-second period.
        if (couponSellConditionsUpdateInterval == interval) return
        couponSellConditionsUpdateInterval = interval
        enableCouponSellConditionsUpdateWithoutCondition(true)
    }

    override fun enableCouponSellConditionsUpdate(enabled: Boolean) {
        // Calls that do not change the state do nothing.
        if (updateCouponSellRepeatedly.get() == enabled) return

        enableCouponSellConditionsUpdateWithoutCondition(enabled)
    }

    private fun enableCouponSellConditionsUpdateWithoutCondition(enable: Boolean) {
        updateCouponSellRepeatedly.set(enable)

        // It is removed from the composite before disposal, so the composite does not keep the old
        // subscription.
        couponSellConditionsDisposable?.let { disposable ->
            disposables.remove(disposable)
            disposable.dispose()
            couponSellConditionsDisposable = null
        }

        if (enable) {
            couponSellConditionsDisposable = sessionWatcher.rxIsSignedIn
                .observeOn(workerScheduler)
                .switchMap { isSignedIn ->
                    if (isSignedIn) {
                        // The initial delay of 0 makes the first request fire at once;
                        // switchMapSingle drops an in-flight request when the next tick arrives.
                        Observable.interval(
                            0,
                            couponSellConditionsUpdateInterval,
                            TimeUnit.SECONDS,
                            workerScheduler
                        )
                            .switchMapSingle {
                                couponSellHandle.conditions(couponSellVersion.get())
                                    .observeOn(workerScheduler)
                                    .map<Resource<CalculateConditionsResponse>> { Resource.Success(it, Resource.Source.ACTIVE) }
                                    .onErrorReturn { Resource.Failure(it) }
                            }
                            .subscribeOn(workerScheduler)
                    } else {
                        // While signed out, nothing is polled.
                        Observable.empty()
                    }
                }
                .subscribe(rxCalculateConditionsResponse, Consumer { Timber.e(it) })
                .addTo(disposables)
        }
    }

    @Suppress("ComplexRedundantLet")
    private fun update(coupons: List<CouponInfo>, sellConditions: List<CalculateConditionsResponse.Condition>) {
        // These flags decide which relays receive a new snapshot at the end.
        var isUpdateCouponsInfo = false
        var isUpdateBonusBetCouponInfo = false

        coupons.forEach { couponInfo ->
            val extendedCouponInfo = ExtendedCouponInfo(couponInfo)

            couponsByMarker[couponInfo.marker] = extendedCouponInfo
            val bonusBetId = extendedCouponInfo.bonusBetId
            // A bonusBetId of "0" means the coupon has no bonus bet.
            if (bonusBetId != null && bonusBetId != "0") {
                couponByBonusBetId[bonusBetId] = extendedCouponInfo;
                isUpdateBonusBetCouponInfo = true
            }

            // Every bet's event id gets this coupon, so a coupon with bets on three events lands
            // in three sets.
            couponInfo.bets.map { it.eventId.toInt() }.forEach { eventId ->
                couponsByEventId.let { rxValue ->
                    if (rxValue.containsKey(eventId)) {
                        rxValue[eventId]?.add(extendedCouponInfo)
                    } else {
                        rxValue[eventId] = mutableSetOf(extendedCouponInfo)
                    }
                }
            }

            isUpdateCouponsInfo = true
        }

        // Parked conditions are applied to coupons that have now arrived. Matched markers are
        // collected first and removed afterwards, so the map is not modified while it is iterated.
        pendingSellConditions
            .map { (marker, condition) ->
                marker to (couponsByMarker[marker] ?: return@map null).also { couponInfo ->
                    couponInfo.sellCondition = condition
                    isUpdateCouponsInfo = true
                }
            }
            .filterNotNull()
            .map { (marker, _) -> marker }
            .forEach { pendingSellConditions.remove(it) }

        sellConditions.forEach { condition ->
            val couponInfo = couponsByMarker[condition.marker]
            if (couponInfo != null) {
                couponInfo.sellCondition = condition
                isUpdateCouponsInfo = true
            } else {
                // A condition with a price of 0.0 for an unknown coupon is dropped instead of
                // parked.
                if (condition.price != 0.0) {
                    pendingSellConditions[condition.marker] = condition
                }
            }
        }

        // Relays still in Loading are also updated, so even an empty first response replaces
        // Loading with Success(empty).
        if (isUpdateCouponsInfo
            || rxHistoryCoupons.value is Resource.Loading
            || rxHistoryCouponsByEventId.value is Resource.Loading
        ) {
            rxHistoryCoupons.accept(Resource.Success(couponsByMarker.values.toList(), Resource.Source.ACTIVE))
            // A copy is emitted, so later updates do not change what subscribers already hold.
            rxHistoryCouponsByEventId.accept(Resource.Success(couponsByEventId.mapValues { it.value.toSet() }, Resource.Source.ACTIVE))
        }

        if (isUpdateBonusBetCouponInfo
            || rxBonusBetCoupons.value is Resource.Loading
        ) {
            rxBonusBetCoupons.accept(Resource.Success(couponByBonusBetId.values.toList(), Resource.Source.ACTIVE))
        }
    }

    /**
     * Reads the live cache rather than a published snapshot.
     */
    override fun getCouponInfoByMarker(markerId: String): ExtendedCouponInfo? = couponsByMarker[markerId]

    // The last published snapshot, built on workerScheduler, rather than the cache it writes.
    override fun getCouponHistory(): List<ExtendedCouponInfo> = rxHistoryCoupons.value?.dataOrNull ?: emptyList()

    /**
     * The work is deferred until subscription and then runs on workerScheduler, alongside
     * update().
     */
    override fun clear(): Completable {
        return Completable.fromAction {
            couponsByEventId.clear()
            couponByBonusBetId.clear()
            couponsByMarker.clear()
            pendingSellConditions.clear()
            historyVersion.set(null)
            couponSellVersion.set(null)
            rxHistoryCoupons.accept(Resource.Loading())
            rxBonusBetCoupons.accept(Resource.Loading())
            rxHistoryCouponsByEventId.accept(Resource.Loading())
        }.subscribeOn(workerScheduler)
    }

    companion object {
        /**
         * In seconds; it is also the default poll period.
         */
        private const val DEFAULT_HISTORY_UPDATE_INTERVAL_SECONDS = 10L
        private const val DEFAULT_COUPON_SELL_UPDATE_INTERVAL_SECONDS = DEFAULT_HISTORY_UPDATE_INTERVAL_SECONDS
    }
}
