package com.meldalor.history.commons.domain.usecase.util

import com.gojuno.koptional.Optional
import com.meldalor.betting.api.domain.data.BetSellStatus
import com.meldalor.core.api.data.Resource
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.core.sportbook.api.eventupdater.EventMisc
import com.meldalor.history.api.domain.CouponHistoryFilterPayload
import com.meldalor.history.api.domain.model.CouponHistoryFilterItem
import com.meldalor.history.api.domain.model.CouponSaleState
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.history.commons.domain.usecase.CouponHistoryUC
import com.solrerix.domain.history.model.ExtendedCouponInfo

/**
 * Builds the coupon history view objects of CouponHistoryUC: filters the coupons by marker and
 * event ids, works out each coupon's sale state and maps every Resource variant to the same
 * variant, converting only its data.
 */
internal object CouponHistoryUcUtil {

    fun createCouponHistoryVO(
        coupons: Resource<List<ExtendedCouponInfo>>,
        couponSubscriptions: Set<String>,
        optCouponMarkerSellInProgress: Optional<String>,
        optCouponSellStatus: Optional<BetSellStatus>,
        optMarkerFilter: Optional<String>,
        optEventIdsFilter: Optional<Set<Int>>,
        betSellChange: BetSellChangeOption,
        dateFormatFactory: IDateFormatFactory,
        currencyFormatter: ICurrencyFormatter,
        isCouponSellForbiddenToUser: Boolean,
        expandedCoupons: Set<String>,
        subscriptionsInProgress: Set<String>,
        eventMiscs: Map<Int, EventMisc>,
        isTickets2Enabled: Boolean,
        isSmartRequestAvailable: Boolean,
        useBettingTermsV2: Boolean,
        isFullSubscriptionAvailable: Boolean
    ): Resource<CouponHistoryUC.CouponHistoryItemBatch> {
        val makeVO = { list: List<ExtendedCouponInfo> ->
            makeVOByCoupons(
                list, couponSubscriptions, optCouponMarkerSellInProgress, optCouponSellStatus,
                optMarkerFilter, optEventIdsFilter, betSellChange, dateFormatFactory,
                currencyFormatter, isCouponSellForbiddenToUser, expandedCoupons,
                subscriptionsInProgress, eventMiscs, isTickets2Enabled, isSmartRequestAvailable,
                useBettingTermsV2, isFullSubscriptionAvailable
            )
        }
        return when (coupons) {
            is Resource.Success -> Resource.Success(data = makeVO(coupons.data), source = coupons.source)
            is Resource.Loading -> Resource.Loading(data = coupons.data?.let(makeVO), isForced = coupons.isForced)
            is Resource.Error -> Resource.Error(
                errorCode = coupons.errorCode,
                errorValue = coupons.errorValue,
                errorMessage = coupons.errorMessage,
                data = coupons.data?.let(makeVO)
            )
            is Resource.Failure -> Resource.Failure(
                throwable = coupons.throwable,
                resolver = coupons.resolver,
                data = coupons.data?.let(makeVO)
            )
        }
    }

    /**
     * A null payload means no filter; every payload value has its own filter item.
     */
    fun createFilterFromPayload(filter: CouponHistoryFilterPayload?): CouponHistoryFilterItem? {
        return when (filter) {
            null -> null
            CouponHistoryFilterPayload.ALL -> CouponHistoryFilterItem.All
            CouponHistoryFilterPayload.IN_GAME -> CouponHistoryFilterItem.InGame
            CouponHistoryFilterPayload.FOR_SALE -> CouponHistoryFilterItem.ForSale
            CouponHistoryFilterPayload.CALCULATED -> CouponHistoryFilterItem.Calculated
            CouponHistoryFilterPayload.SUBSCRIBED -> CouponHistoryFilterItem.Subscribed
        }
    }

    /**
     * The marker filter is applied first, then the event filter; a bet matches the event filter by
     * its eventId or its rootEventId. An absent filter passes every coupon.
     */
    private fun makeVOByCoupons(
        coupons: List<ExtendedCouponInfo>,
        couponSubscriptions: Set<String>,
        optCouponMarkerSellInProgress: Optional<String>,
        optCouponSellStatus: Optional<BetSellStatus>,
        optMarkerFilter: Optional<String>,
        optEventIdsFilter: Optional<Set<Int>>,
        betSellChange: BetSellChangeOption,
        dateFormatFactory: IDateFormatFactory,
        currencyFormatter: ICurrencyFormatter,
        isCouponSellForbiddenToUser: Boolean,
        expandedCoupons: Set<String>,
        subscriptionsInProgress: Set<String>,
        eventMiscs: Map<Int, EventMisc>,
        isTickets2Enabled: Boolean,
        isSmartRequestAvailable: Boolean,
        useBettingTermsV2: Boolean,
        isFullSubscriptionAvailable: Boolean
    ): CouponHistoryUC.CouponHistoryItemBatch {
        val markerFilter = optMarkerFilter.toNullable()
        val eventIdsFilter = optEventIdsFilter.toNullable()
        val filteredCoupons = coupons
            .filter { coupon -> markerFilter == null || coupon.marker == markerFilter }
            .filter { coupon ->
                eventIdsFilter == null || coupon.bets.any { bet ->
                    eventIdsFilter.contains(bet.eventId.toInt()) || eventIdsFilter.contains(bet.rootEventId.toInt())
                }
            }

        // One snapshot of the coupon being sold and of the sell status for the whole batch.
        val markerSellInProgress = optCouponMarkerSellInProgress.toNullable()
        val sellStatus = optCouponSellStatus.toNullable()

        val couponVOs = filteredCoupons.map { coupon ->
            val saleState = if (sellStatus is BetSellStatus.Success && sellStatus.marker.toString() == coupon.marker) {
                // The sold state sticks to the shared coupon, and its sell condition is consumed.
                coupon.markAsSold(sellStatus.price)
                coupon.sellCondition = null
                CouponSaleState.NotSellable
            } else {
                CouponSaleState.fromSellConditions(
                    conditions = coupon.sellCondition,
                    betSellChange = betSellChange,
                    currencyFormatter = currencyFormatter,
                    isSelling = coupon.marker == markerSellInProgress,
                    isForbiddenToUser = isCouponSellForbiddenToUser
                )
            }
            CouponHistoryItemVO.fromDTO(
                data = coupon,
                couponSaleVO = saleState,
                isSubscribed = coupon.marker in couponSubscriptions,
                isSubscriptionInProgress = coupon.marker in subscriptionsInProgress,
                dateFormatFactory = dateFormatFactory,
                currencyFormatter = currencyFormatter,
                isExpanded = coupon.bets.size <= 2 || coupon.marker in expandedCoupons,
                eventMiscs = eventMiscs,
                isTickets2Enabled = isTickets2Enabled,
                isSmartRequestAvailable = isSmartRequestAvailable,
                useBettingTermsV2 = useBettingTermsV2,
                isFullSubscriptionAvailable = isFullSubscriptionAvailable
            )
        }

        return CouponHistoryUC.CouponHistoryItemBatch(
            items = couponVOs,
            optEventIdsFilter = optEventIdsFilter
        )
    }
}
