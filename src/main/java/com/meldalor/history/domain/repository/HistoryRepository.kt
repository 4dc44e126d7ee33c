/*
 * Adapts the history manager's coupon streams for consumers and passes its synchronous calls
 * straight through. Each stream moves its work to the computation scheduler. It then rebuilds
 * whichever Resource variant arrives, keeping that variant's metadata and changing only the coupon
 * list it carries, by sorting or filtering. The bet-count stream instead turns the per-event
 * coupon map into plain counts. The sell-condition switch is gated by the app feature flag and the
 * current session's attributes.
 */
package com.meldalor.history.domain.repository

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.resource.Resource.Error
import com.meldalor.data.resource.Resource.Failure
import com.meldalor.data.resource.Resource.Loading
import com.meldalor.data.resource.Resource.Success
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.history.domain.manager.IHistoryManager
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Holds no mutable state of its own; every value comes from the injected manager, session watcher
 * and feature flags at the moment it is read.
 */
class HistoryRepository(
    schedulerProvider: ISchedulerProvider,
    private val historyManager: IHistoryManager,
    private val sessionWatcher: ISessionController.Watcher,
    private val appFeatures: AppFeatures
) : IHistoryRepository {

    /**
     * Orders coupons newest first by registration time, so times 100, 300, 200 come out as 300,
     * 200, 100. Null data on a non-success state stays null rather than becoming an empty list.
     */
    override val rxHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>> =
        historyManager.rxHistoryCoupons
            .observeOn(schedulerProvider.computationScheduler)
            .map { resource ->
                when (resource) {
                    is Success ->
                        Success(resource.data.sortedByDescending { it.regTimeMillis }, resource.source)
                    is Loading ->
                        Loading(resource.data?.sortedByDescending { it.regTimeMillis }, resource.isForced)
                    is Error ->
                        Error(
                            resource.errorCode,
                            resource.errorValue,
                            resource.errorMessage,
                            resource.data?.sortedByDescending { it.regTimeMillis }
                        )
                    is Failure ->
                        Failure(
                            resource.throwable,
                            resource.resolver,
                            resource.data?.sortedByDescending { it.regTimeMillis }
                        )
                }
            }

    /**
     * Emits event id to number of coupons. For example, {7: [a, b], 9: [c]} becomes {7: 2, 9: 1}.
     * A resource without data yields an empty map. distinctUntilChanged drops an emission equal to
     * the previous one, so repeated identical counts reach subscribers once.
     */
    override val rxHistoryBetCountByEventIds: Observable<Map<Int, Int>> =
        historyManager.rxHistoryCouponsByEventId
            .observeOn(schedulerProvider.computationScheduler)
            .map { resource ->
                return@map resource.dataOrNull?.mapValues { it.value.size } ?: emptyMap()
            }
            .distinctUntilChanged()

    /**
     * Keeps only coupons whose state is exactly "register", in the order the manager supplied,
     * with no sorting applied. The filter runs identically for every Resource variant that carries
     * data.
     */
    override val rxInGameHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>> =
        historyManager.rxHistoryCoupons
            .observeOn(schedulerProvider.computationScheduler)
            .map { couponsResource ->
                when (couponsResource) {
                    is Success ->
                        Success(
                            couponsResource.data.filter { it.state == "register" },
                            couponsResource.source
                        )
                    is Loading ->
                        Loading(
                            couponsResource.data?.filter { it.state == "register" },
                            couponsResource.isForced
                        )
                    is Error ->
                        Error(
                            couponsResource.errorCode,
                            couponsResource.errorValue,
                            couponsResource.errorMessage,
                            couponsResource.data?.filter { it.state == "register" }
                        )
                    is Failure ->
                        Failure(
                            couponsResource.throwable,
                            couponsResource.resolver,
                            couponsResource.data?.filter { it.state == "register" }
                        )
                }
            }

    /**
     * Reads the bonus-bet stream but applies the same newest-first ordering and per-variant
     * rebuilding as rxHistoryCoupons.
     */
    override val rxFreeBetCoupons: Observable<Resource<List<ExtendedCouponInfo>>> =
        historyManager.rxBonusBetCoupons
            .observeOn(schedulerProvider.computationScheduler)
            .map { resource ->
                when (resource) {
                    is Success ->
                        Success(resource.data.sortedByDescending { it.regTimeMillis }, resource.source)
                    is Loading ->
                        Loading(resource.data?.sortedByDescending { it.regTimeMillis }, resource.isForced)
                    is Error ->
                        Error(
                            resource.errorCode,
                            resource.errorValue,
                            resource.errorMessage,
                            resource.data?.sortedByDescending { it.regTimeMillis }
                        )
                    is Failure ->
                        Failure(
                            resource.throwable,
                            resource.resolver,
                            resource.data?.sortedByDescending { it.regTimeMillis }
                        )
                }
            }

    /**
     * Returns the manager's current list unsorted, unlike the stream above.
     */
    override fun getHistoryCoupons(): List<ExtendedCouponInfo> {
        return historyManager.getCouponHistory()
    }

    override fun clearHistory(): Completable {
        return historyManager.clear()
    }

    /**
     * A request to enable or to disable is silently dropped when selling is not allowed, so the
     * manager keeps its previous setting.
     */
    override fun switchCouponsSellCondition(enabled: Boolean) {
        if (isCouponSellEnabled()) {
            historyManager.enableCouponSellConditionsUpdate(enabled)
        }
    }

    /**
     * Lookup is delegated as is; null when no coupon has the marker.
     */
    override fun getCouponInfoByMarker(markerId: String): ExtendedCouponInfo? {
        return historyManager.getCouponInfoByMarker(markerId)
    }

    /**
     * The feature flag wins first. With no session info, selling counts as enabled. Otherwise only
     * an explicit isSellBlocked of true disables it, so null attributes or a null flag still allow
     * selling.
     */
    private fun isCouponSellEnabled(): Boolean {
        if (appFeatures.isCouponSellAllowed.not()) return false
        val sessionInfo = sessionWatcher.sessionInfo ?: return true
        return sessionInfo.attributes?.isSellBlocked != true
    }
}
