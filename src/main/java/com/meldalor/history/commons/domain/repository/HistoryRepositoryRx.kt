/*
 * Exposes a user's coupon history as RxJava streams and plain calls, built on a history manager
 * plus a local table of per-coupon flags. The manager's coupon streams are reshaped by sorting, by
 * filtering by state, or by counting per event, and each keeps its Resource wrapper. Two streams
 * join the manager's coupons with DAO entries by matching marker to couponId, yielding settled
 * coupons still marked unread or unshown. Write methods either delegate to the manager or update
 * the DAO flags that drive those joined streams.
 */
package com.meldalor.history.commons.domain.repository

import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.utils.filterSuccess
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import com.meldalor.history.commons.domain.db.CouponHistoryDao
import com.meldalor.history.commons.domain.db.CouponHistoryEntity
import com.meldalor.history.commons.domain.manager.IHistoryManager
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

/**
 * Every stream is a val with an initializer, so each chain is assembled once when the repository
 * is constructed and every subscriber shares that same assembled chain.
 */
class HistoryRepositoryRx @Inject constructor(
    schedulerProvider: ISchedulerProvider,
    private val historyManager: IHistoryManager,
    private val couponHistoryDao: CouponHistoryDao
) : IHistoryRepositoryRx {

    /**
     * Reads the manager synchronously and returns its list as given, without the newest-first
     * ordering that rxHistoryCoupons applies.
     */
    override val historyCoupons: List<ExtendedCouponInfo>
        get() = historyManager.getCouponHistory()

    // Newest coupons first
    override val rxHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>> = historyManager
        .rxHistoryCoupons
        .observeOn(schedulerProvider.computationScheduler)
        .map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(
                    resource.data.sortedByDescending { it.regTimeMillis },
                    resource.source
                )
                is Resource.Loading -> Resource.Loading(
                    resource.data?.sortedByDescending { it.regTimeMillis },
                    resource.isForced
                )
                is Resource.Error -> Resource.Error(
                    resource.errorCode,
                    resource.errorValue,
                    resource.errorMessage,
                    resource.data?.sortedByDescending { it.regTimeMillis }
                )
                is Resource.Failure -> Resource.Failure(
                    resource.throwable,
                    resource.resolver,
                    resource.data?.sortedByDescending { it.regTimeMillis }
                )
            }
        }

    /**
     * Runs on the computation scheduler and emits only when the count map differs from the
     * previous one under Map equality.
     */
    override val rxHistoryBetCountByEventIds: Observable<Map<Int, Int>> = historyManager
        .rxHistoryCouponsByEventId
        .observeOn(schedulerProvider.computationScheduler)
        .map {
            // Replaces each event's coupon-id collection with its size, so {7: [a, b], 9: [c]}
            // becomes {7: 2, 9: 1}; a resource with no data emits an empty map instead.
            it.getDataOrNull()
                ?.mapValues { (_, couponIds) -> couponIds.size }
                ?: mapOf()
        }
        .distinctUntilChanged()

    // Only coupons that are still in play
    override val rxInGameHistoryCoupons: Observable<Resource<List<ExtendedCouponInfo>>> = historyManager
        .rxHistoryCoupons
        .observeOn(schedulerProvider.computationScheduler)
        .map { couponsResource ->
            when (couponsResource) {
                is Resource.Success -> Resource.Success(
                    couponsResource.data.filter { it.state == "register" },
                    couponsResource.source
                )
                is Resource.Loading -> Resource.Loading(
                    couponsResource.data?.filter { it.state == "register" },
                    couponsResource.isForced
                )
                is Resource.Error -> Resource.Error(
                    couponsResource.errorCode,
                    couponsResource.errorValue,
                    couponsResource.errorMessage,
                    couponsResource.data?.filter { it.state == "register" }
                )
                is Resource.Failure -> Resource.Failure(
                    couponsResource.throwable,
                    couponsResource.resolver,
                    couponsResource.data?.filter { it.state == "register" }
                )
            }
        }


    /**
     * combineLatest emits nothing until both sources have emitted once. subscribeOn only moves the
     * subscription, so the map runs on whichever thread the latest source emission arrives on.
     * After any upstream error the stream emits None once and then terminates.
     */
    override val rxCalculatedHistoryCoupons: Observable<Optional<List<ExtendedCouponInfo>>> =
        Observables.combineLatest(
            historyManager.rxHistoryCoupons.filterSuccess(),
            couponHistoryDao.rxUnreadCoupons()
        )
            .subscribeOn(schedulerProvider.computationScheduler)
            .map { (coupons, historyCoupons) ->
                if (coupons.isNotEmpty() && historyCoupons.isNotEmpty()) {
                    // Keeps the DAO's order, scanning coupons linearly for each unread entry. With
                    // unread [A, B], A won with calcTime set, and B still "register", the result
                    // is Some([A]); entries with no matching marker are dropped.
                    historyCoupons.mapNotNull { unreadCoupon ->
                        coupons.firstOrNull { it.marker == unreadCoupon.couponId }
                            ?.takeIf { it.calcTime != null && (it.state == "win" || it.state == "lose") }
                    }.toOptional()
                } else {
                    // None covers only the case where either list is empty. Non-empty lists with
                    // no qualifying matches produce Some(emptyList()) instead.
                    None
                }
            }
            .onErrorReturn { None }

    /**
     * Same join and threading as rxCalculatedHistoryCoupons, but driven by unshown rather than
     * unread entries.
     */
    override val rxWinHistoryCoupons: Observable<Optional<List<ExtendedCouponInfo>>> =
        Observables.combineLatest(
            historyManager.rxHistoryCoupons.filterSuccess(),
            couponHistoryDao.rxUnshownCoupons()
        )
            .subscribeOn(schedulerProvider.computationScheduler)
            .map { (coupons, historyCoupons) ->
                if (coupons.isNotEmpty() && historyCoupons.isNotEmpty()) {
                    // Only coupons in state "win" with a non-null calcTime pass, so a settled loss
                    // is dropped here even when it is still unshown.
                    historyCoupons.mapNotNull { unreadCoupon ->
                        coupons.firstOrNull { it.marker == unreadCoupon.couponId }
                            ?.takeIf { it.calcTime != null && it.state == "win" }
                    }.toOptional()
                } else {
                    // As above, None appears only when either input list is empty.
                    None
                }
            }
            .onErrorReturn { None }

    // Newest coupons first
    override val rxFreeBetCoupons: Observable<Resource<List<ExtendedCouponInfo>>> = historyManager
        .rxBonusBetCoupons
        .observeOn(schedulerProvider.computationScheduler)
        .map { resource ->
            when (resource) {
                is Resource.Success -> Resource.Success(
                    resource.data.sortedByDescending { it.regTimeMillis },
                    resource.source
                )
                is Resource.Loading -> Resource.Loading(
                    resource.data?.sortedByDescending { it.regTimeMillis },
                    resource.isForced
                )
                is Resource.Error -> Resource.Error(
                    resource.errorCode,
                    resource.errorValue,
                    resource.errorMessage,
                    resource.data?.sortedByDescending { it.regTimeMillis }
                )
                is Resource.Failure -> Resource.Failure(
                    resource.throwable,
                    resource.resolver,
                    resource.data?.sortedByDescending { it.regTimeMillis }
                )
            }
        }

    override fun clearHistory(): Completable {
        return historyManager.clear()
    }

    override fun getCouponInfoByMarker(markerId: String): ExtendedCouponInfo? {
        return historyManager.getCouponInfoByMarker(markerId)
    }

    /**
     * addOrReplace means calling this again with the same marker overwrites that entry, resetting
     * both flags to true.
     */
    override fun addHistoryCoupon(markerId: String) {
        couponHistoryDao.addOrReplaceCoupon(CouponHistoryEntity(markerId, true, true))
    }

    /**
     * Runs the DAO update immediately on the caller's thread, unlike markAllHistoryCouponsAsRead.
     */
    override fun markHistoryCouponsAsShown(markerIds: List<String>) {
        couponHistoryDao.markHistoryCouponsAsShown(markerIds)
    }

    override fun markAllHistoryCouponsAsRead(): Completable {
        // fromAction defers the DAO call until subscription and reruns it for each subscriber; an
        // exception from the DAO is delivered through onError.
        return Completable.fromAction {
            couponHistoryDao.markAllHistoryCouponsAsRead()
        }
    }

}
