/*
 * Builds the flat list of view objects for one operation's details screen. Loading, load-error and
 * loaded states each go through one private assembler. It optionally prepends a bet header, adds
 * the state's items, then appends a spacer and a card for each atomic operation of the
 * constructor's operation. Loaded details branch on the Line or Toto coupon kind, and failed or
 * unmappable details fall back to the bet header plus an error item. Titles switch between two
 * string sets on useBettingTermsV2.
 */
package com.meldalor.operations.impl.ui.util

import com.solrerix.betsoperationswithdrawal.api.ui.data.BetsOperationsWithdrawalPageType
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.sportbook.api.logo.ILogoMapper
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.CouponHeader
import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.commons.ui.vo.AtomicOperationVO
import com.meldalor.operations.commons.ui.vo.CreateTicketButtonVO
import com.meldalor.operations.commons.ui.vo.DetailHeaderVO
import com.meldalor.operations.commons.ui.vo.DetailsErrorVO
import com.meldalor.operations.commons.ui.vo.LoadingDetailsVO
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.OperationCouponState
import com.meldalor.operations.impl.ui.data.OperationDetailsBundle
import com.meldalor.operations.impl.ui.holder.LineHistoryCouponVO
import com.meldalor.operations.impl.ui.holder.SuperexpressHistoryCouponVO
import com.meldalor.tickets.api.ui.data.TicketPickResult

/**
 * getHeaderName reads this appFeatures field, while the bundle builders use the appFeatures passed
 * to each call.
 */
class DetailsBuilder(
    private val currencyFormatter: ICurrencyFormatter,
    private val dateFormatFactory: IDateFormatFactory,
    private val logoMapper: ILogoMapper,
    private val operation: ComputationOperation,
    private val pageType: BetsOperationsWithdrawalPageType,
    private val isSmartRequestAvailable: Boolean,
    private val appFeatures: IAppFeatures
) {

    /**
     * Loading state: the bet header, a loading placeholder, then the atomic operations, which are
     * already known from the constructor's operation.
     */
    fun buildLoadingDetailBundle(appFeatures: IAppFeatures) =
        buildResultBundleWithAtomicOperations(true, listOf(LoadingDetailsVO), appFeatures)

    /**
     * Error state for a failed load: same shape as loading, with an error item in place of the
     * placeholder.
     */
    fun buildErrorLoadingDetailBundle(appFeatures: IAppFeatures) =
        buildResultBundleWithAtomicOperations(true, listOf(DetailsErrorVO(appFeatures.useBettingTermsV2)), appFeatures)

    /**
     * Passes withHeader false because every list buildDetailVOFromResponse returns already starts
     * with its own header, so the bundle never gets two.
     */
    fun buildDetailBundle(
        couponDetails: FallibleInstance<CouponDetails>,
        ticketPickResult: TicketPickResult.Operation?,
        couponSubscriptions: Set<String>,
        couponSubscriptionsInProgress: Set<String>,
        appFeatures: IAppFeatures,
        isFullSubscriptionAvailable: Boolean
    ) = buildResultBundleWithAtomicOperations(
        false,
        buildDetailVOFromResponse(couponDetails, ticketPickResult, couponSubscriptions, couponSubscriptionsInProgress, appFeatures, isFullSubscriptionAvailable),
        appFeatures
    )

    /**
     * Example: with withHeader true, one item and two atomic operations the list is header, item,
     * space_atomicOperations_0, card 0, space_atomicOperations_1, card 1. Each 8dp spacer goes
     * before its card, and the index keeps the spacer ids unique.
     */
    private fun buildResultBundleWithAtomicOperations(withHeader: Boolean, items: List<IViewObject>, appFeatures: IAppFeatures): OperationDetailsBundle {
        val list = mutableListOf<IViewObject>()
        if (withHeader) {
            list.add(buildBetHeader(appFeatures.useBettingTermsV2))
        }
        list.addAll(items)

        operation.atomicOperations.forEachIndexed { index, atomicOperation ->
            list.add(DividerVO.Horizontal(id = "space_atomicOperations_$index", height = ISizeVO.Dip(8)))
            list.add(
                AtomicOperationVO(
                    RepositoryUtil.getOperationCouponFromAtomicOperation(
                        atomicOperation,
                        currencyFormatter,
                        dateFormatFactory
                    )
                )
            )
        }
        return OperationDetailsBundle(list)
    }

    /**
     * A Success is split by coupon kind; an Error becomes the bet header and an error item, the
     * same fallback an unmappable Line coupon gets.
     */
    private fun buildDetailVOFromResponse(
        couponDetailsInstance: FallibleInstance<CouponDetails>,
        ticketPickResult: TicketPickResult.Operation?,
        couponSubscriptions: Set<String>,
        couponSubscriptionsInProgress: Set<String>,
        appFeatures: IAppFeatures,
        isFullSubscriptionAvailable: Boolean
    ): List<IViewObject> = when (couponDetailsInstance) {
        is FallibleInstance.Success -> when (val details = couponDetailsInstance.instance) {
            is CouponDetails.Line -> buildLineHistoryCouponDetails(
                details,
                ticketPickResult,
                couponSubscriptions,
                couponSubscriptionsInProgress,
                appFeatures,
                isFullSubscriptionAvailable
            )
            is CouponDetails.Toto -> buildSuperexpressCouponDetails(details, appFeatures)
        }
        is FallibleInstance.Error -> listOf(buildBetHeader(appFeatures.useBettingTermsV2), DetailsErrorVO(appFeatures.useBettingTermsV2))
    }

    /**
     * Toto coupons become a state header followed by a single coupon card built from the operation
     * and the Toto details.
     */
    private fun buildSuperexpressCouponDetails(toto: CouponDetails.Toto, appFeatures: IAppFeatures) =
        SuperexpressRepositoryUtil.getSuperexpressHistoryCouponFromDetailsResponse(operation, toto, logoMapper, dateFormatFactory, currencyFormatter, appFeatures = appFeatures).let { coupon ->
            listOf(
                buildHeader(toto.couponHeader),
                SuperexpressHistoryCouponVO(coupon)
            )
        }

    /**
     * The coupon's regId is checked against both subscription sets to pass the in-progress and
     * subscribed flags. A null mapper result turns the whole list into bet header plus error item.
     * Otherwise the create-ticket button appears only with a ticket pick result and
     * isSmartRequestAvailable, between header and card.
     */
    private fun buildLineHistoryCouponDetails(
        line: CouponDetails.Line,
        ticketPickResult: TicketPickResult.Operation?,
        couponSubscriptions: Set<String>,
        couponSubscriptionsInProgress: Set<String>,
        appFeatures: IAppFeatures,
        isFullSubscriptionAvailable: Boolean
    ) = RepositoryUtil.getLineHistoryCouponFromDetailsResponse(
        line,
        couponSubscriptionsInProgress.contains(line.couponHeader.regId),
        couponSubscriptions.contains(line.couponHeader.regId),
        dateFormatFactory,
        currencyFormatter,
        appFeatures,
        isFullSubscriptionAvailable
    )?.let { coupon ->
        listOfNotNull(
            buildHeader(line.couponHeader),
            if (ticketPickResult != null && isSmartRequestAvailable) CreateTicketButtonVO("CreateTicketButtonVO", ticketPickResult.marker, ticketPickResult) else null,
            LineHistoryCouponVO(coupon)
        )
    } ?: listOf(buildBetHeader(appFeatures.useBettingTermsV2), DetailsErrorVO(appFeatures.useBettingTermsV2))

    /**
     * Generic header without a date, titled from one of two bet-section strings depending on the
     * flag.
     */
    private fun buildBetHeader(useBettingTermsV2: Boolean) = DetailHeaderVO(
        id = DetailHeaderVO::class.java.simpleName,
        name = if (useBettingTermsV2) IStringVO.Resource(R.string.section_bet_2) else IStringVO.Resource(R.string.section_bet),
        date = null
    )

    /**
     * Header for loaded details, titled by the coupon's computed state. The date appears only when
     * calcTime is non-null, and that value is multiplied by 1000 before formatting, so a calcTime
     * of 90 is passed as 90000.
     */
    private fun buildHeader(line: CouponHeader) =
        DetailHeaderVO(
            id = DetailHeaderVO::class.java.simpleName,
            name = getHeaderName(OperationCouponState.fromJsonValue(line.state, line.sum, line.winSum, appFeatures)),
            date = line.calcTime?.let { IStringVO.Plain(dateFormatFactory.dateTimeWithoutYear.format((it ?: 0) * 1000)) }
        )

    /**
     * Any state other than Calculated, including a null state, gets the not-calculated title; each
     * branch picks the _2 string when useBettingTermsV2 is on.
     */
    private fun getHeaderName(
        couponState: OperationCouponState?
    ): IStringVO = when (couponState) {
        is OperationCouponState.Calculated -> if (appFeatures.useBettingTermsV2) {
            IStringVO.Resource(R.string.history_bet_status_calculated_2)
        } else {
            IStringVO.Resource(R.string.history_bet_status_calculated)
        }
        else -> if (appFeatures.useBettingTermsV2) {
            IStringVO.Resource(R.string.history_bet_status_not_calculated_2)
        } else {
            IStringVO.Resource(R.string.history_bet_status_not_calculated)
        }
    }
}
