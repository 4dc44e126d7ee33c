/*
 * Turns a Resource of coupon history data into a Resource of view items, and then turns that
 * result into a screen state. createCouponHistoryVO keeps the Resource variant and its metadata
 * and rebuilds only the data it carries, through makeVOByCoupons. makeVOByCoupons filters coupons
 * by marker and by event ids, then builds one item per remaining coupon with its sale state,
 * subscription flags and expansion flag. createCouponHistoryState reads that batch, and a
 * signed-out user outranks any resource outcome. Building items can change the coupon objects
 * themselves: a coupon whose sale just succeeded has its sell condition cleared.
 */
package com.meldalor.history.domain.usecase.internal

import com.meldalor.betting.domain.controller.BetSellStatus
import com.meldalor.betting.domain.data.betsell.BetSellChangeOption
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.history.domain.CouponHistoryFilterPayload
import com.meldalor.history.domain.model.CouponHistoryState
import com.meldalor.history.domain.model.CouponSaleState
import com.meldalor.history.domain.usecase.CouponHistoryUC
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.meldalor.history.ui.vo.filter.CouponHistoryFilterItemVO2
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import com.gojuno.koptional.Optional

internal object CouponHistoryUcUtil {

    /**
     * Keeps the same Resource variant as the input and copies its non-data fields unchanged, so
     * callers see the same loading or error outcome with filtered, formatted items in place of raw
     * coupons.
     */
    fun createCouponHistoryVO(
        coupons: Resource<List<ExtendedCouponInfo>>,
        couponSubscriptions: Set<String>,
        optCouponMarkerSellInProgress: Optional<String>,
        optCouponSellStatus: Optional<BetSellStatus>,
        optMarkerFilter: Optional<String>,
        optEventIdsFilter: Optional<Set<Int>>,
        betSellChange: BetSellChangeOption,
        dateFormatFactory: DateFormatFactory,
        currencyFormatter: CurrencyFormatter,
        isCouponSellForbiddenToUser: Boolean,
        expandedCoupons: Set<String>,
        subscriptionsInProgress: Set<String>,
    ): Resource<CouponHistoryUC.CouponHistoryItemBatch> {
        return when (coupons) {
            is Resource.Success -> Resource.Success(
                data = makeVOByCoupons(
                    coupons.data,
                    couponSubscriptions,
                    optCouponMarkerSellInProgress,
                    optCouponSellStatus,
                    optMarkerFilter,
                    optEventIdsFilter,
                    betSellChange,
                    dateFormatFactory,
                    currencyFormatter,
                    isCouponSellForbiddenToUser,
                    expandedCoupons,
                    subscriptionsInProgress
                ),
                source = coupons.source,
            )

            is Resource.Loading -> {
                // Loading, Error and Failure may carry earlier data; when that data is null the
                // result carries a null batch and no filtering or mapping runs.
                val vo = coupons.data?.let {
                    makeVOByCoupons(
                        it,
                        couponSubscriptions,
                        optCouponMarkerSellInProgress,
                        optCouponSellStatus,
                        optMarkerFilter,
                        optEventIdsFilter,
                        betSellChange,
                        dateFormatFactory,
                        currencyFormatter,
                        isCouponSellForbiddenToUser,
                        expandedCoupons,
                        subscriptionsInProgress
                    )
                }
                // isForced is passed through untouched, so only the data differs from the incoming
                // Loading.
                Resource.Loading(
                    data = vo,
                    isForced = coupons.isForced,
                )
            }

            is Resource.Error -> {
                val vo = coupons.data?.let {
                    makeVOByCoupons(
                        it,
                        couponSubscriptions,
                        optCouponMarkerSellInProgress,
                        optCouponSellStatus,
                        optMarkerFilter,
                        optEventIdsFilter,
                        betSellChange,
                        dateFormatFactory,
                        currencyFormatter,
                        isCouponSellForbiddenToUser,
                        expandedCoupons,
                        subscriptionsInProgress
                    )
                }
                // Error code, value and message are copied as they are, so only data is replaced.
                Resource.Error(
                    errorCode = coupons.errorCode,
                    errorValue = coupons.errorValue,
                    errorMessage = coupons.errorMessage,
                    data = vo,
                )
            }

            is Resource.Failure -> {
                val vo = coupons.data?.let {
                    makeVOByCoupons(
                        it,
                        couponSubscriptions,
                        optCouponMarkerSellInProgress,
                        optCouponSellStatus,
                        optMarkerFilter,
                        optEventIdsFilter,
                        betSellChange,
                        dateFormatFactory,
                        currencyFormatter,
                        isCouponSellForbiddenToUser,
                        expandedCoupons,
                        subscriptionsInProgress
                    )
                }
                // The throwable and resolver pass through, so whatever handles the failure sees
                // the original cause.
                Resource.Failure(
                    throwable = coupons.throwable,
                    resolver = coupons.resolver,
                    data = vo,
                )
            }
        }
    }

    /**
     * Null maps to null, and each payload constant maps to one filter item; because this when is
     * used as a value, a new payload constant will not compile until it is mapped here.
     */
    fun createFilterFromPayload(filter: CouponHistoryFilterPayload?): CouponHistoryFilterItemVO2? {
        return when (filter) {
            null -> null
            CouponHistoryFilterPayload.IN_GAME -> CouponHistoryFilterItemVO2.InGame
            CouponHistoryFilterPayload.FOR_SALE -> CouponHistoryFilterItemVO2.ForSale
            CouponHistoryFilterPayload.CALCULATED -> CouponHistoryFilterItemVO2.Calculated
            CouponHistoryFilterPayload.SUBSCRIBED -> CouponHistoryFilterItemVO2.Subscribed
        }
    }

    /**
     * A signed-out user gets NotAuthorize before the resource is looked at, even if it holds data
     * or an error. Loading maps to Loading whether or not it carries cached items.
     */
    fun createCouponHistoryState(
        resource: Resource<CouponHistoryUC.CouponHistoryItemBatch>,
        isSignedIn: Boolean,
    ): CouponHistoryState {
        if (!isSignedIn) return CouponHistoryState.NotAuthorize

        return when (resource) {
            is Resource.Loading -> CouponHistoryState.Loading

            is Resource.Success -> {
                // Emptiness is judged after filtering, so a marker filter that matches no coupon
                // also yields Empty even when coupons exist.
                if (resource.data.items.isEmpty()) {
                    CouponHistoryState.Empty
                } else {
                    // The event id filter is carried into the state next to the items it produced.
                    CouponHistoryState.Data(resource.data.items, resource.data.optEventIdsFilter)
                }
            }

            is Resource.Error -> CouponHistoryState.Error(resource.getErrorData())
            is Resource.Failure -> CouponHistoryState.Error(resource.getErrorData())
        }
    }

    /**
     * Applies the marker filter, then the event id filter; an absent filter keeps every coupon.
     * With an event id filter, a coupon stays if any bet's eventId or rootEventId, after toInt, is
     * in the set: for filter {7}, a bet with eventId 12 and rootEventId 7 keeps the coupon.
     */
    private fun makeVOByCoupons(
        coupons: List<ExtendedCouponInfo>,
        couponSubscriptions: Set<String>,
        optCouponMarkerSellInProgress: Optional<String>,
        optCouponSellStatus: Optional<BetSellStatus>,
        optMarkerFilter: Optional<String>,
        optEventIdsFilter: Optional<Set<Int>>,
        betSellChange: BetSellChangeOption,
        dateFormatFactory: DateFormatFactory,
        currencyFormatter: CurrencyFormatter,
        isCouponSellForbiddenToUser: Boolean,
        expandedCoupons: Set<String>,
        subscriptionsInProgress: Set<String>,
    ): CouponHistoryUC.CouponHistoryItemBatch {
        // filters
        val couponFilteredByMarker = coupons.filter(
            optMarkerFilter.toNullable().let { markerFilter ->
                if (markerFilter == null) {
                    { true }
                } else {
                    { coupon -> coupon.marker == markerFilter }
                }
            }
        ).filter(
            optEventIdsFilter.toNullable().let { eventIdsFilter ->
                if (eventIdsFilter == null) {
                    { true }
                } else {
                    { coupon ->
                        coupon.bets.any { bet ->
                            eventIdsFilter.contains(bet.eventId.toInt())
                                    || eventIdsFilter.contains(bet.rootEventId.toInt())
                        }
                    }
                }
            }
        )

        // one-time snapshots of the coupon being sold and of the sell status
        val nullableOptCouponMarkerSellInProgress = optCouponMarkerSellInProgress.toNullable()
        // Holding the status in a local val lets the is-check below smart-cast it to Success, so
        // its marker and price can be read.
        val nullableOptCouponSellStatus = optCouponSellStatus.toNullable()

        // make vo from coupons
        val couponVOs = couponFilteredByMarker.map { coupon ->
            val saleState = if (
                nullableOptCouponSellStatus is BetSellStatus.Success
                && nullableOptCouponSellStatus.marker.toString() == coupon.marker
            ) {
                // Only for the coupon whose marker, as a string, equals the successful sale's
                // marker, the coupon is updated with the sale price and its sell condition is
                // cleared. Because the object itself changes, any later pass over the same coupon
                // objects finds no sell condition.
                coupon.markAsSold(nullableOptCouponSellStatus.price)
                // mark sell condition as consumed
                coupon.sellCondition = null

                // A just-sold coupon is shown as not sellable, whatever its earlier conditions
                // were.
                CouponSaleState.NotSellable
            } else {
                // Otherwise the sale state comes from the coupon's own sell conditions; isSelling
                // is true only for the coupon whose marker equals the one in progress.
                CouponSaleState.fromSellConditions(
                    conditions = coupon.sellCondition,
                    betSellChange = betSellChange,
                    currencyFormatter = currencyFormatter,
                    isSelling = (coupon.marker == nullableOptCouponMarkerSellInProgress),
                    isForbiddenToUser = isCouponSellForbiddenToUser,
                )
            }
            // Both flags are plain set lookups by marker, so a marker listed in both sets is shown
            // as subscribed and busy at once.
            val isSubscribed = coupon.marker in couponSubscriptions
            val isPerformingSubscriptionAction = coupon.marker in subscriptionsInProgress

            // isExpanded is true for any coupon with at most two bets; a coupon with three bets is
            // expanded only if its marker is in expandedCoupons.
            CouponHistoryItemVO.fromDTO(
                data = coupon,
                couponSaleVO = saleState,
                isSubscribed = isSubscribed,
                isSubscriptionInProgress = isPerformingSubscriptionAction,
                dateFormatFactory = dateFormatFactory,
                currencyFormatter = currencyFormatter,
                isExpanded = coupon.bets.size <= 2 || coupon.marker in expandedCoupons,
            )
        }

        // The batch keeps the event id filter option with the items, which
        // createCouponHistoryState later passes on to the Data state.
        return CouponHistoryUC.CouponHistoryItemBatch(
            items = couponVOs,
            optEventIdsFilter = optEventIdsFilter,
        )
    }
}
