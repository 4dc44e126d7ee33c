/*
 * Builds one shared stream of loyalty entities for the signed-in user from two server sources:
 * available actions, fetched at start and on a 30 s timer, and progresses, fetched when the
 * server's loyalty progress version changes and on a 10 s timer. Both are combined into DTO lists,
 * stored in a cache relay, and gated by login state and a tracking flag set through
 * acceptTrackingEnabled. When tracking is off, requestOnce allows a single refresh. Each DTO list
 * is turned into entities together with the set of read promo ids, which is kept in
 * SharedPreferences as JSON and re-applied whenever markAsRead adds an id.
 */
package com.meldalor.loyalty.domain.controller

import android.content.SharedPreferences
import com.meldalor.core.async.RxResettableTimer
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.domain.repository.IVersionsRepository
import com.meldalor.core.util.JsonSerializer
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.loyalty.domain.controller.internal.LoyaltyControllerCommonUtil
import com.meldalor.loyalty.domain.data.LoyaltyDTO
import com.meldalor.loyalty.domain.data.LoyaltyEntity
import com.meldalor.sdk.LoyaltyHandle
import com.meldalor.sdk.features.loyalty.response.AvailableActionsResponse
import com.meldalor.sdk.features.loyalty.response.ProgressesResponse
import com.meldalor.utils.filterTrue
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rx.replayingShare
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

/**
 * Loyalty Controller/ Loyalty main repository.
 */
class LoyaltyController(
    private val handle: LoyaltyHandle,
    private val versionsRepository: IVersionsRepository,
    private val sessionWatcher: ISessionController.Watcher,
    private val profileWatcher: IProfileController.Watcher,
    private val deviceInfoModule: DeviceInfoModule,
    private val appFeatures: AppFeatures,
    private val prefs: SharedPreferences
) : ILoyaltyController {

    companion object {
        private const val PROGRESSES_UPD_INTERVAL_MILLIS = 10_000L
        private const val ACTIONS_UPD_INTERVAL_MILLIS = 30_000L
        private const val KEY_READ_PROMO_IDS = "read_promo_ids"
    }

    /**
     * Starts false, so a signed-in user gets only cached or requestOnce data until
     * acceptTrackingEnabled(true) arrives.
     */
    private val rxIsTrackingEnabled: Relay<Boolean> =
        BehaviorRelay.createDefault<Boolean>(false)

    /**
     * If next signal is "true" allows to request [requestOnce] data from BE one time.
     **/
    internal val rxRequestOnceSignal: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Seeded from SharedPreferences at construction, then updated in memory by markAsRead.
     */
    private val rxReadPromoIds = run {
        BehaviorRelay.createDefault(readReadPromoIds())
    }

    /**
     * Last emitted loyalty DTOs.
     */
    internal val rxLoyaltyDTOsCache = run {
        BehaviorRelay.createDefault(emptyList<LoyaltyDTO>())
    }

    /**
     * Must be declared before rxLoyaltyEntities, because building that stream calls createStream()
     * on both timers during property initialization.
     */
    private val availableActionsTimer = RxResettableTimer(ACTIONS_UPD_INTERVAL_MILLIS)
    private val progressesTimer = RxResettableTimer(PROGRESSES_UPD_INTERVAL_MILLIS)

    /**
     * replayingShare keeps a single upstream subscription for all callers and replays the last
     * entity list to late subscribers.
     */
    private val rxLoyaltyEntities = createLoyaltyDtoStream()
        .switchMap { loyaltyDTOs ->
            createEntitiesStreamFromDtos(loyaltyDTOs)
        }
        .replayingShare()

    private fun createAvailableActionsStream(): Observable<AvailableActionsResponse> {
        // startWith requests once right away instead of waiting for the first tick; failed
        // responses are dropped by the isSuccess filter.
        return availableActionsTimer.createStream()
            .map { System.currentTimeMillis() }
            .startWith(System.currentTimeMillis())
            .flatMapSingle {
                getAvailableActions()
            }
            .filter { it.isSuccess }
    }

    /**
     * Progresses are refetched when the server-reported loyalty progress version changes and on
     * every progressesTimer tick (10 s) or emitNow; a failed request is skipped, not an error.
     */
    private fun createProgressesStream(): Observable<ProgressesResponse> {
        return Observable.merge(
            versionsRepository.rxDataVersions
                .filterSome()
                .map {
                    it.loyaltyProgressVersion.toOptional()
                }
                .filterSome()
                .distinctUntilChanged()
                .map { Unit },
            progressesTimer.createStream().map { Unit }
        )
            .flatMapMaybe {
                getProgresses().toMaybe().onErrorComplete()
            }
            .filter(LoyaltyControllerCreateProgressesStreamClosure3)
    }

    private fun createCombiningStream(): Observable<List<LoyaltyDTO>> {
        // combineLatest emits only after both sources have emitted once, then rebuilds DTOs
        // whenever either side updates; doOnNext stores every result in the cache before it flows
        // downstream.
        return Observables.combineLatest(
            createAvailableActionsStream(),
            createProgressesStream()
        ) { availableActions, progresses ->
            LoyaltyControllerCommonUtil.createLoyaltyDTOs(
                availableActions,
                progresses
            )
        }.doOnNext { newData ->
            rxLoyaltyDTOsCache.accept(newData)
        }
    }

    private fun createLoyaltyDtoStream(): Observable<List<LoyaltyDTO>> {
        // Created once and reused by the branches below; each new subscription triggers fresh
        // requests.
        val combiningStream = createCombiningStream()
        return Observables.combineLatest(
            this.profileWatcher.rxProfile.map { it.toNullable() != null },
            rxIsTrackingEnabled,
        ) { logged, isTrackingEnabled ->
            logged to isTrackingEnabled
        }.distinctUntilChanged()
            .throttleLast(250L, TimeUnit.MILLISECONDS)
            .switchMap { data ->
                val (logged, isTrackingEnabled) = data
                // The login/tracking pair is deduplicated and throttled to one value per 250 ms
                // before choosing a branch.
                when {
                    logged && isTrackingEnabled -> {
                        // With cached data, the cache is emitted at once and live fetching starts
                        // 10 s later, so reenabling tracking does not refetch immediately.
                        if (rxLoyaltyDTOsCache.value!!.isNotEmpty()) {
                            rxLoyaltyDTOsCache
                                .take(1)
                                .concatWith(
                                    combiningStream
                                        .delaySubscription(
                                            10_000L,
                                            TimeUnit.MILLISECONDS
                                        )
                                )
                        } else {
                            combiningStream
                        }
                    }
                    // Example: while showing the cache, requestOnce sets the signal to true; the
                    // signal resets to false, the first combined result writes the cache and ends
                    // takeUntil, and repeat resubscribes to the cache, which now yields that new
                    // list.
                    logged -> {
                        rxLoyaltyDTOsCache
                            .takeUntil(
                                rxRequestOnceSignal
                                    .filterTrue()
                                    .doOnNext {
                                        rxRequestOnceSignal.accept(false)
                                    }
                                    .switchMap {
                                        combiningStream.take(1)
                                    }
                            )
                            .repeat()
                    }
                    else -> {
                        // Clearing the cache on logout makes the next tracked login take the
                        // direct fetch branch.
                        rxLoyaltyDTOsCache.accept(emptyList())
                        Observable.just(emptyList<LoyaltyDTO>())
                    }
                }
            }
            .distinctUntilChanged()
    }

    override fun getLoyaltyEntitiesStream(): Observable<List<LoyaltyEntity>> {
        return rxLoyaltyEntities
    }

    /**
     * An empty DTO list is handled separately because combineLatest over zero sources completes
     * without emitting.
     */
    private fun createEntitiesStreamFromDtos(loyaltyDTOs: List<LoyaltyDTO>): Observable<List<LoyaltyEntity>> {
        return if (loyaltyDTOs.isEmpty()) {
            Observable.just(emptyList())
        } else {
            // switchMap rebuilds every entity stream with the new id set whenever a promo is
            // marked read; each source's list is flattened into one result.
            rxReadPromoIds.switchMap { promoIds ->
                Observable.combineLatest(
                    loyaltyDTOs.map { loyaltyDTO ->
                        LoyaltyControllerCommonUtil.createLoyaltyEntity(
                            handle,
                            loyaltyDTO,
                            promoIds,
                            sessionWatcher,
                            profileWatcher,
                            deviceInfoModule,
                            appFeatures
                        )
                    }
                ) { result ->
                    result.filterIsInstance<List<LoyaltyEntity>>()
                        .flatten()
                }
            }
        }
    }

    override fun requestOnce(
    ) {
        // The signal is set before the timers are nudged, so a combined result produced by them
        // can satisfy the one-off request in the logged branch.
        rxRequestOnceSignal.accept(true)
        availableActionsTimer.emitNow(true)
        progressesTimer.emitNow(true)
    }

    /**
     * Persists first, then pushes the full updated set to rebuild entities.
     */
    override fun markAsRead(promoId: String) {
        val readPromoIds = appendReadPromoIds(promoId)
        rxReadPromoIds.accept(readPromoIds)
    }

    override fun acceptTrackingEnabled(isEnabled: Boolean) {
        rxIsTrackingEnabled.accept(isEnabled)
    }

    private fun getProgresses(): Single<ProgressesResponse> {
        return handle
            .progresses(false, null)
    }

    private fun getAvailableActions(): Single<AvailableActionsResponse> {
        return handle
            .availableActions(true, null)
    }

    /**
     * Parses the stored JSON string into a set, with emptySet passed as the default.
     */
    private fun readReadPromoIds(): Set<String> {
        return JsonSerializer.deserialize(
            LoyaltyControllerReadReadPromoIdsClosure().type,
            prefs.getString(KEY_READ_PROMO_IDS, ""),
            emptySet()
        )
    }

    /**
     * Reads from prefs rather than the relay; a duplicate id leaves the set unchanged, and apply()
     * writes the preference asynchronously.
     */
    private fun appendReadPromoIds(promoId: String): Set<String> {
        val currentSet = readReadPromoIds()
        val newSet = currentSet.toMutableSet()
        newSet.add(promoId)

        prefs.edit()
            .putString(KEY_READ_PROMO_IDS, JsonSerializer.serialize(newSet))
            .apply()

        return newSet
    }
}
