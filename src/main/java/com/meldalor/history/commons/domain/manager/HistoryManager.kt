/*
 * Keeps an in-memory cache of the user's coupon history and publishes it through three relays of
 * Resource values. After ON_START, one chain polls the history service every 10 seconds while
 * signed in. A second chain polls sell conditions at an interval the server can change. A third
 * chain merges the latest response of each on a single worker thread into maps keyed by marker,
 * event id and bonus bet id. Each merge stores the versions and the interval that the next polls
 * use, and ON_STOP disposes every chain.
 */
package com.meldalor.history.commons.domain.manager

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.lifecycle.ApplicationLifecycleOwner
import com.meldalor.core.commons.utils.rx.SerializedBehaviorRelay
import com.meldalor.core.util.extensions.retryWithDelay
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.coupon.api.domain.data.CouponInfo
import com.meldalor.coupon.commons.network.ICouponSellDataSource
import com.meldalor.coupon.commons.network.query.CalculateConditionsResponse
import com.meldalor.history.commons.network.IHistoryDataSource
import com.meldalor.history.commons.network.response.HistoryCouponsResponse
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.schedulers.SingleScheduler
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Registers itself with the given lifecycle owner in init, so that owner's ON_START and ON_STOP
 * events call start and stop; callers read state through the three public relays and the getters,
 * never through the private response relays.
 */
public class HistoryManager @Inject constructor(
    private val historyDataSource: IHistoryDataSource,
    private val couponDataSource: ICouponSellDataSource,
    private val sessionWatcher: ISessionController.Watcher,
    private val appFeatures: IAppFeatures,
    private val localeManager: ILocaleManager,
    lifecycleOwner: ApplicationLifecycleOwner
) : IHistoryManager, LifecycleObserver {

    /**
     * Single-thread scheduler on which update and clear run, so the HashMaps below are only
     * mutated from that one thread and merges queued there run one after another.
     */
    private val workerScheduler: Scheduler = SingleScheduler()

    /**
     * Starts as Loading and, after the first successful history merge, holds every coupon in
     * couponsByMarker; clear puts it back to Loading.
     */
    override val rxHistoryCoupons: SerializedBehaviorRelay<Resource<List<ExtendedCouponInfo>>> =
        SerializedBehaviorRelay.createDefault(Resource.Loading())

    /**
     * Values are copies of the sets in couponsByEventId taken at publish time.
     */
    override val rxHistoryCouponsByEventId: SerializedBehaviorRelay<Resource<Map<Int, Set<ExtendedCouponInfo>>>> =
        SerializedBehaviorRelay.createDefault(Resource.Loading())

    /**
     * Holds only coupons whose bonusBetId is neither null nor "0".
     */
    override val rxBonusBetCoupons: SerializedBehaviorRelay<Resource<List<ExtendedCouponInfo>>> =
        SerializedBehaviorRelay.createDefault(Resource.Loading())

    /** Данные с сервиса истории купонов */
    private val rxHistoryCouponResponse = PublishRelay.create<Resource<HistoryCouponsResponse>>()

    /** Данные с сервиса получения условий продажи */
    private val rxCalculateConditionsResponse =
        PublishRelay.create<Resource<CalculateConditionsResponse>>()

    /**
     * Version of the last history response that carried a non-empty one; while it is null or empty
     * the poll asks for uncalculated and latest coupons, otherwise only for coupons from this
     * version.
     */
    private val historyVersion = AtomicReference<String?>(null)

    /**
     * Version of the last sell-conditions response with a non-empty one, passed back to
     * couponDataSource.conditions on each poll; null before any such response and after clear.
     */
    private val couponSellVersion = AtomicReference<String?>(null)

    // кеши истории; изменяются на workerScheduler
    private val couponsByMarker: MutableMap<String, ExtendedCouponInfo> = HashMap()
    /**
     * Each event id maps to every coupon that has a bet on that event; for example, a coupon with
     * bets on events 5 and 7 is in both sets.
     */
    private val couponsByEventId: MutableMap<Int, MutableSet<ExtendedCouponInfo>> = HashMap()
    private val couponByBonusBetId: MutableMap<String, ExtendedCouponInfo> = HashMap()

    /** Условия продажи, пришедшие для купонов, которых еще нет в истории */
    private val pendingSellConditions: MutableMap<String, CalculateConditionsResponse.Condition> = HashMap()

    /**
     * Holds every subscription made by start, so that stop can drop them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Sell-conditions poll period, seeded with 10; each merge writes the server's recommended
     * frequency or 10, and distinctUntilChanged below restarts the poll only when the value
     * actually changes.
     */
    private val rxCouponSellConditionsUpdateInterval = BehaviorRelay.createDefault<Long>(DEFAULT_COUPON_SELL_UPDATE_INTERVAL_SECONDS)

    init{
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @Suppress("USELESS_CAST")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        // For each locale emission, repeatRequests makes a full history request, and switchMap
        // drops the request made for the previous locale; its results go into the same relay as
        // the periodic poll.
        localeManager.rxLocale
            .switchMap { repeatRequests() }
            .subscribe { rxHistoryCouponResponse.accept(it) }.addTo(disposables)

        // startWith seeds the conditions side with an empty success, so history can be merged
        // before the first sell-conditions response arrives; after that, either side emitting
        // triggers a new merge with the other side's last value.
        Observables.combineLatest(
            rxCalculateConditionsResponse
                .startWith(Resource.Success(CalculateConditionsResponse.EMPTY, Resource.Source.ACTIVE)),
            rxHistoryCouponResponse
        )
            .observeOn(workerScheduler)
            .doOnNext {
                val conditions = it.first
                val history = it.second

                // обрабатываем только успешный ответ истории; условий продажи при этом может не быть
                if(history is Resource.Success) {
                    // When getDataOrNull gives null, no conditions are applied and the poll
                    // interval falls back to the default.
                    val couponSellConditionsResult = conditions.getDataOrNull()

                    val coupons = history.data
                    val couponsSellConditions = couponSellConditionsResult?.conditions ?: emptyList()

                    // Example: a response recommending 30 seconds switches the sell poll to 30; a
                    // response without that field, or no response at all, sets it back to 10.
                    val frequency = couponSellConditionsResult?.recommendedUpdateFrequencySeconds?.toLong() ?: DEFAULT_COUPON_SELL_UPDATE_INTERVAL_SECONDS
                    rxCouponSellConditionsUpdateInterval.accept(frequency)

                    update(coupons.coupons, couponsSellConditions)

                    // Only a non-empty version replaces the stored one, so a response without a
                    // version keeps the next poll incremental from the previous version.
                    if(!TextUtils.isEmpty(coupons.version)) {
                        historyVersion.set(coupons.version)
                    }

                    couponSellConditionsResult?.version?.takeIf { it.isNotEmpty() }?.let { metaVersion ->
                        couponSellVersion.set(metaVersion)
                    }
                }
            }
            .switchMapCompletable {
                // Runs after update for the same emission, so a merge that arrives while signed
                // out still fills the caches before clear empties them; switchMapCompletable drops
                // a pending clear when the next emission comes.
                if(sessionWatcher.isSignedIn) {
                    Completable.complete()
                } else{
                    clear()
                }
            }
            .retryWithDelay(delay = 100, unit = TimeUnit.MILLISECONDS)
            .doOnError { Timber.e(it) }
            .subscribe()
            .addTo(disposables)

        // заполняем rxHistoryCouponResponse данными с сервиса
        sessionWatcher.rxIsSignedIn
            .observeOn(workerScheduler)
            .switchMap{
                if (it) {
                    // Ticks at once and then every 10 seconds; switchMapSingle drops a request
                    // still in flight at the next tick, and an error becomes a Failure, which the
                    // merge ignores, so the interval keeps running.
                    Observable.interval(0, DEFAULT_HISTORY_UPDATE_INTERVAL_SECONDS, TimeUnit.SECONDS, workerScheduler)
                        .switchMapSingle {
                            // The version is read again on every tick, so once a merge has stored
                            // one, the following polls fetch only coupons from that version.
                            val observable = if (TextUtils.isEmpty(historyVersion.get())) {
                                // если версии нет, запрашиваем нерассчитанные и последние купоны
                                historyDataSource.uncalculatedAndLatestCoupons()
                            } else {
                                // если версия есть - достаем только купоны с этой версии
                                historyDataSource.couponsFromVersion(historyVersion.get()!!)
                            }
                            observable
                                .observeOn(workerScheduler)
                                .map { Resource.Success(it, Resource.Source.ACTIVE) as Resource<HistoryCouponsResponse> }
                                .onErrorReturn { Resource.Failure(it) }
                        }
                }
                else{
                    // On sign-out, switchMap disposes the running poll and nothing more is emitted
                    // until the next sign-in.
                    Observable.empty()
                }
            }
            .subscribe(rxHistoryCouponResponse) { Timber.e(it) }.addTo(disposables)

        // The filter drops emissions that have no session, or that come while selling is
        // disallowed or blocked for the session; a dropped emission leaves any poll already
        // running untouched, since switchMap only switches on emissions that pass.
        Observables.combineLatest(
            rxCouponSellConditionsUpdateInterval
                .distinctUntilChanged(),
            sessionWatcher.rxSessionInfo
        )
            .filter {
                (it.second is Some) &&
                appFeatures.isCouponSellAllowed &&
                sessionWatcher.sessionInfo?.attributes?.sellBlocked != true
            }
            .observeOn(workerScheduler)
            .switchMap {
                // Always true here, because the filter above passes only Some values.
                if(it.second is Some) {
                    // Polls immediately, then every it.first seconds; a failed request is emitted
                    // as a Failure and the interval keeps polling.
                    Observable.interval(0, it.first, TimeUnit.SECONDS, workerScheduler)
                        .switchMapSingle {
                            // couponSellVersion can be null here, before any versioned response or
                            // after clear.
                            couponDataSource.conditions(couponSellVersion.get())
                                .observeOn(workerScheduler)
                                .map { Resource.Success(it, Resource.Source.ACTIVE) as Resource<CalculateConditionsResponse> }
                                .onErrorReturn { Resource.Failure(it) }
                        }
                        .subscribeOn(workerScheduler)
                }
                else{
                    Observable.empty()
                }
            }
            .subscribe(rxCalculateConditionsResponse) { Timber.e(it) }.addTo(disposables)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        // clear rather than dispose, so the same container takes the new subscriptions on the next
        // ON_START; caches and relays keep their values across a stop.
        disposables.clear()
    }

    /**
     * Обработка новых элементов истории [coupons], а так же их условий для продажи [sellConditions].
     *
     * Обновляет кеши купонов, применяет отложенные и новые условия продажи и публикует изменения.
     *
     * @param coupons список купонов для обновления
     * @param sellConditions список условий на продажу купонов
     */
    private fun update(
        coupons: List<CouponInfo>,
        sellConditions: List<CalculateConditionsResponse.Condition>
    ) {
        // Records whether any coupon or sell condition changed and so decides whether the history
        // relays are republished; bonusBetInconsistent does the same for the bonus bet relay.
        var sourceInconsistent = false
        var bonusBetInconsistent = false

        // обновляем текущий список купонов
        coupons.forEach {
            // A fresh wrapper replaces any existing one for the marker, so the only state carried
            // over from the old wrapper is the sell condition copied below.
            val wrappedInfo = ExtendedCouponInfo(it)
            // если в истории уже есть элемент, то переносим его условие продажи в новый
            if (couponsByMarker.containsKey(it.marker)) {
                wrappedInfo.sellCondition = couponsByMarker[it.marker]!!.sellCondition
            }
            couponsByMarker[it.marker] = wrappedInfo
            sourceInconsistent = true

            val bonusBetId = wrappedInfo.bonusBetId
            // A coupon whose bonusBetId is null or "0" is not indexed and does not trigger a bonus
            // bet republish.
            if(bonusBetId != null && bonusBetId != "0") {
                bonusBetInconsistent = true
                couponByBonusBetId[bonusBetId] = wrappedInfo
            }

            // группируем купоны по событиям их ставок
            it.bets.forEach {
                // eventId is converted with toInt so the keys match the Int keys of
                // rxHistoryCouponsByEventId.
                val eventId = it.eventId.toInt()
                if (couponsByEventId.containsKey(eventId)) {
                    couponsByEventId[eventId]?.add(wrappedInfo)
                } else {
                    couponsByEventId[eventId] = mutableSetOf(wrappedInfo)
                }
            }
        }

        // применяем условия, пришедшие раньше самих купонов
        val added = mutableListOf<String>()
        // Example: a condition for marker A that arrived earlier with a nonzero price waits in the
        // queue; when coupon A appears in this update, A receives the condition and its marker is
        // removed from the queue afterwards, not during iteration.
        pendingSellConditions.forEach { condition ->
            couponsByMarker[condition.key]?.let {
                added += condition.key
                it.sellCondition = condition.value
                sourceInconsistent = true
            }
        }

        // удаляем применённые условия из очереди
        added.forEach { pendingSellConditions.remove(it) }

        // применяем новые условия продажи к известным купонам
        sellConditions.forEach { condition ->
            couponsByMarker[condition.marker]?.let {
                // This pass runs after the pending one, so a fresh condition, even one with price
                // 0.0, overwrites a queued or carried-over one for the same coupon.
                sourceInconsistent = true
                it.sellCondition = condition
            } ?: run {
                // если купона еще нет - откладываем ненулевые условия до его появления
                if(condition.price != 0.0) {
                    // A later condition for the same marker replaces the queued one; a condition
                    // with a zero price is never queued.
                    pendingSellConditions[condition.marker] = condition
                }
            }
        }

        // обновляем стейты истории
        if (sourceInconsistent || rxHistoryCoupons.value is Resource.Loading || rxHistoryCouponsByEventId.value is Resource.Loading) {
            // Publishing also happens while a relay is still Loading, so the first successful
            // merge replaces Loading even if it brought no coupons or conditions.
            rxHistoryCoupons.accept(Resource.Success(couponsByMarker.values.toList(), Resource.Source.ACTIVE))

            // A copy of couponsByEventId is published, so subscribers do not see later
            // mutations made on workerScheduler.
            rxHistoryCouponsByEventId.accept(Resource.Success(couponsByEventId.mapValues { it.value.toSet() }, Resource.Source.ACTIVE))
        }

        // Same rule for the bonus bet relay: republished on a bonus bet change, or to leave
        // Loading.
        if(bonusBetInconsistent || rxBonusBetCoupons.value is Resource.Loading) {
            rxBonusBetCoupons.accept(Resource.Success(couponByBonusBetId.values.toList(), Resource.Source.ACTIVE))
        }
    }

    /**
     * Returns the last published coupon list, a snapshot built on workerScheduler.
     */
    override fun getCouponHistory(): List<ExtendedCouponInfo> {
        // Gives an empty list while the relay is Loading or when getDataOrNull gives null.
        return rxHistoryCoupons.value?.getDataOrNull() ?: emptyList()
    }

    override fun getCouponInfoByMarker(markerId: String): ExtendedCouponInfo? {
        // Reads the live marker cache rather than the last published list; returns null for an
        // unknown marker and after clear.
        return couponsByMarker[markerId]
    }

    override fun clear(): Completable {
        // Deferred: nothing is cleared until the Completable is subscribed, and the work then runs
        // on workerScheduler; resetting both versions makes the next history poll fetch
        // uncalculated and latest coupons again.
        return Completable
            .fromAction {
                couponsByEventId.clear()
                couponByBonusBetId.clear()
                couponsByMarker.clear()
                pendingSellConditions.clear()
                historyVersion.set(null)
                couponSellVersion.set(null)
                rxHistoryCoupons.accept(Resource.Loading())
                rxBonusBetCoupons.accept(Resource.Loading())
                rxHistoryCouponsByEventId.accept(Resource.Loading())
            }
            .subscribeOn(workerScheduler)
    }

    override fun repeatRequests(): Observable<Resource<HistoryCouponsResponse>> {
        // Unlike the periodic poll, this ignores historyVersion and makes one
        // uncalculated-and-latest request for each signed-in emission; signed-out emissions
        // produce nothing, and a failed request becomes a Failure.
        return sessionWatcher.rxIsSignedIn
            .observeOn(workerScheduler)
            .switchMap{
                if (it) {
                    Observable.just(it)
                        .switchMapSingle {
                            historyDataSource.uncalculatedAndLatestCoupons()
                                .observeOn(workerScheduler)
                                .map { Resource.Success(
                                    it,
                                    Resource.Source.ACTIVE
                                ) as Resource<HistoryCouponsResponse> }
                                .onErrorReturn { Resource.Failure(it) }
                        }
                }
                else{
                    Observable.empty()
                }
            }
    }

    /**
     * The sell interval is only a starting value that a server-recommended frequency replaces; the
     * history interval is fixed.
     */
    companion object {
        /** интервал обновления условий продажи по умолчанию, в секундах */
        private const val DEFAULT_COUPON_SELL_UPDATE_INTERVAL_SECONDS = 10L
        /** интервал обновления списка купонов, в секундах */
        private const val DEFAULT_HISTORY_UPDATE_INTERVAL_SECONDS = 10L
    }
}
