/*
 * Turns bet history data into ordered lists of view objects for a bet details screen. It builds a
 * loading list, an error list, a line-coupon list from fetched coupon details, and a
 * lottery-coupon list built only from the history item itself. Every non-empty list it returns
 * begins with a DetailHeaderVO: the default section header while loading or on error, otherwise a
 * status header derived from the coupon state. The injected formatters and feature flags are
 * passed into RepositoryUtil helpers, and the useBettingTermsV2 flag picks between the two
 * families of string resources throughout.
 */
package com.solrerix.bets.impl.ui.mapper

import com.solrerix.bets.api.domain.data.BetHistoryStatus
import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.CouponHeader
import com.meldalor.operations.api.network.data.AtomicOperation
import com.meldalor.operations.commons.ui.vo.AtomicOperationVO
import com.meldalor.operations.commons.ui.vo.CreateTicketButtonVO
import com.meldalor.operations.commons.ui.vo.DetailHeaderVO
import com.meldalor.operations.commons.ui.vo.DetailsErrorVO
import com.meldalor.operations.commons.ui.vo.LoadingDetailsVO
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.LotteryHistoryCoupon
import com.meldalor.operations.impl.ui.data.OperationCouponState
import com.meldalor.operations.impl.ui.holder.LineHistoryCouponVO
import com.meldalor.operations.impl.ui.holder.LotteryHistoryCouponVO
import com.meldalor.operations.impl.ui.util.RepositoryUtil
import com.meldalor.tickets.api.ui.data.TicketPickResult
import javax.inject.Inject

/**
 * Holds no state of its own beyond the three injected collaborators, so each map call depends only
 * on its arguments and the current feature flags.
 */
internal class BetDetailsToVOMapper @Inject constructor(
    private val currencyFormatter: ICurrencyFormatter,
    private val dateFormatFactory: IDateFormatFactory,
    private val appFeatures: IAppFeatures,
) {
    /**
     * The loading list reuses the default header so the screen title matches the one shown by
     * mapErrorState, with LoadingDetailsVO as the placeholder below it.
     */
    fun mapLoadingState(): List<IViewObject> {
        return listOf(
            getDefaultHeaderVO(),
            LoadingDetailsVO,
        )
    }

    /**
     * Also returned by mapBetDetailsInfo when the details request failed, so both error paths
     * render identically; the error VO receives the terms flag to choose its wording.
     */
    fun mapErrorState(): List<IViewObject> {
        return listOf(
            getDefaultHeaderVO(),
            DetailsErrorVO(appFeatures.useBettingTermsV2),
        )
    }

    /**
     * A failed result falls back to the error list. A successful line coupon yields a header, an
     * optional create-ticket button, the coupon itself and, for old-style history items, their
     * atomic operations. A Toto coupon yields an empty list.
     */
    fun mapBetDetailsInfo(
        betHistoryVO: BetHistoryVO,
        couponDetailsInstance: FallibleInstance<CouponDetails>,
        isSmartRequestAvailable: Boolean,
        couponSubscriptions: Set<String>,
        couponSubscriptionsInProgress: Set<String>,
        isFullSubscriptionAvailable: Boolean,
    ): List<IViewObject> {
        return when (couponDetailsInstance) {
            is FallibleInstance.Error -> mapErrorState()
            is FallibleInstance.Success -> when (val instance = couponDetailsInstance.instance) {
                is CouponDetails.Line -> {
                    // The subscription flags come from set membership of the bet id. For example,
                    // a betId found in couponSubscriptions but not in
                    // couponSubscriptionsInProgress gives isSubscribed true and
                    // isSubscriptionInProgress false.
                    val lineHistoryCoupon = RepositoryUtil.getLineHistoryCouponFromDetailsResponse(
                        line = instance,
                        isSubscriptionInProgress = couponSubscriptionsInProgress.contains(betHistoryVO.betId),
                        isSubscribed = couponSubscriptions.contains(betHistoryVO.betId),
                        dateFormatFactory = dateFormatFactory,
                        currencyFormatter = currencyFormatter,
                        appFeatures = appFeatures,
                        isFullSubscriptionAvailable = isFullSubscriptionAvailable,
                    )
                    // The button is built only when smart requests are available. It carries the
                    // bet id plus a TicketPickResult snapshot matching the history subtype: new
                    // items become Bet, with lottery info copied when present, and old items
                    // become BetOld, with the status colour instead. The first argument is null in
                    // both cases.
                    val showSmartTicketLogic = if (isSmartRequestAvailable) {
                        CreateTicketButtonVO(
                            "CreateTicketButtonVO",
                            betHistoryVO.betId,
                            when (betHistoryVO) {
                                is BetHistoryVO.BetHistoryNewVO -> TicketPickResult.Bet(
                                    null,
                                    betHistoryVO.betStatus,
                                    betHistoryVO.betHistoryStatus,
                                    betHistoryVO.monetaryAmountState,
                                    betHistoryVO.bonusAmountState,
                                    betHistoryVO.betId,
                                    betHistoryVO.date,
                                    betHistoryVO.time,
                                    betHistoryVO.betType,
                                    betHistoryVO.betMode,
                                    betHistoryVO.coef,
                                    betHistoryVO.additionalInfo,
                                    betHistoryVO.lotteryInfo?.let { lotteryInfo ->
                                        TicketPickResult.Bet.LotteryInfo(
                                            lotteryInfo.lotteryTicketId,
                                            lotteryInfo.lotteryProductName,
                                            lotteryInfo.lotteryDrawNum,
                                            lotteryInfo.lotteryMainNumbers,
                                            lotteryInfo.lotterySubNumbers,
                                            lotteryInfo.lotteryEventTimeMillis,
                                        )
                                    },
                                )

                                is BetHistoryVO.BetHistoryOldVO -> TicketPickResult.BetOld(
                                    null,
                                    betHistoryVO.betStatus,
                                    betHistoryVO.betStatusColor,
                                    betHistoryVO.monetaryAmountState,
                                    betHistoryVO.bonusAmountState,
                                    betHistoryVO.betId,
                                    betHistoryVO.date,
                                    betHistoryVO.time,
                                    betHistoryVO.betType,
                                )
                            },
                        )
                    } else null
                    // listOfNotNull drops the button when it was not built, so the order is
                    // header, optional button, coupon. For old items, divider and operation pairs
                    // are then appended after the coupon.
                    listOfNotNull(
                        mapHeader(instance.couponHeader),
                        showSmartTicketLogic,
                        LineHistoryCouponVO(lineHistoryCoupon),
                    ) + when (betHistoryVO) {
                        is BetHistoryVO.BetHistoryNewVO -> emptyList()
                        is BetHistoryVO.BetHistoryOldVO -> mapAtomicOperations(betHistoryVO.atomicOperations)
                    }
                }

                is CouponDetails.Toto -> emptyList()
            }
        }
    }

    /**
     * Needs no fetched details: the coupon state, texts and times all come from the new-style
     * history item and the feature flags.
     */
    fun mapLotteryDetailsInfo(betHistoryVO: BetHistoryVO.BetHistoryNewVO): List<IViewObject> {
        // Statuses not listed here give a null state, which still produces the "not calculated"
        // text and no event time. For example, WIN maps to Calculated.Won, while REGISTERED maps
        // to Registered.
        val state = when (betHistoryVO.betHistoryStatus) {
            BetHistoryStatus.REGISTERED -> OperationCouponState.Registered(
                useBettingTermsV2 = appFeatures.useBettingTermsV2,
            )

            BetHistoryStatus.ANNULED -> OperationCouponState.Calculated.Canceled
            BetHistoryStatus.RETURN -> OperationCouponState.Calculated.Returned
            BetHistoryStatus.SOLD -> OperationCouponState.Calculated.Sold(
                useBettingTermsV2 = appFeatures.useBettingTermsV2,
            )

            BetHistoryStatus.WIN -> OperationCouponState.Calculated.Won
            BetHistoryStatus.LOSE -> OperationCouponState.Calculated.Lost
            else -> null
        }
        // When lotteryInfo is absent, the ticket id, product name, draw number and main numbers
        // fall back to empty string VOs, while subNumbers stays null.
        val coupon = LotteryHistoryCoupon(
            couponState = state,
            markerVO = betHistoryVO.betIdVO,
            date = betHistoryVO.date,
            time = betHistoryVO.time,
            monetaryStakeState = betHistoryVO.monetaryAmountState,
            bonusStakeState = betHistoryVO.bonusAmountState,
            useBettingTermsV2 = appFeatures.useBettingTermsV2,
            ticketId = betHistoryVO.lotteryInfo?.lotteryTicketId
                ?: emptyStringVO(),
            productName = betHistoryVO.lotteryInfo?.lotteryProductName
                ?: emptyStringVO(),
            drawNum = betHistoryVO.lotteryInfo?.lotteryDrawNum ?: emptyStringVO(),
            mainNumbers = betHistoryVO.lotteryInfo?.lotteryMainNumbers ?: emptyStringVO(),
            subNumbers = betHistoryVO.lotteryInfo?.lotterySubNumbers,
        )

        // Every Calculated subtype shares one text. Registered, Unregistered and a null state
        // share the other, so WIN and LOSE read the same here.
        val statusText = when (state) {
            is OperationCouponState.Calculated -> if (appFeatures.useBettingTermsV2) {
                IStringVO.Resource(R.string.history_bet_status_calculated_2)
            } else {
                IStringVO.Resource(R.string.history_bet_status_calculated)
            }

            is OperationCouponState.Registered,
            is OperationCouponState.Unregistered,
            null -> {
                if (appFeatures.useBettingTermsV2) {
                    IStringVO.Resource(R.string.history_bet_status_not_calculated_2)
                } else {
                    IStringVO.Resource(R.string.history_bet_status_not_calculated)
                }
            }
        }

        // The event time is shown only for calculated coupons
        val eventTime = betHistoryVO.lotteryInfo?.lotteryEventTimeMillis?.let { eventTimeMillis ->
            val calculated = when (state) {
                is OperationCouponState.Registered,
                is OperationCouponState.Unregistered,
                null -> false

                is OperationCouponState.Calculated -> true
            }
            // The raw value is multiplied by 1000 before being formatted without a year. A missing
            // lotteryInfo, a missing time or a non-calculated state leaves eventTime null, so the
            // header shows no time.
            if (calculated) {
                dateFormatFactory.dateTimeWithoutYear.format(eventTimeMillis * 1000).asVO()
            } else {
                null
            }
        }

        // The header always precedes the lottery coupon, giving a two-item list.
        return listOfNotNull(
            DetailHeaderVO(
                "DetailHeaderVO",
                statusText,
                eventTime,
            ),
            LotteryHistoryCouponVO(coupon),
        )
    }

    /**
     * Each atomic operation contributes exactly two items, an 8 dip divider and then its operation
     * VO, so n operations give 2n items and an empty input gives nothing. The divider id joins
     * rawOperation.id and operationId to tell the dividers apart.
     */
    private fun mapAtomicOperations(atomicOperations: List<AtomicOperation>): List<IViewObject> {
        return buildList {
            atomicOperations.forEach { atomicOperation ->
                addAll(
                    elements = listOf(
                        DividerVO.Horizontal(
                            id = "space_atomicOperation_${atomicOperation.rawOperation.id}_${atomicOperation.rawOperation.operationId}",
                            height = ISizeVO.Dip(8),
                        ),
                        AtomicOperationVO(
                            RepositoryUtil.getOperationCouponFromAtomicOperation(
                                atomicOperation,
                                currencyFormatter,
                                dateFormatFactory,
                            ),
                        ),
                    ),
                )
            }
        }
    }

    /**
     * The state is parsed from the header's state value together with the stake and win sums. Any
     * Calculated result gets the calculated text, and everything else, including an unparsed null
     * state, gets the "not calculated" text.
     */
    private fun mapHeader(
        couponHeader: CouponHeader,
    ): IViewObject {
        val state = OperationCouponState.fromJsonValue(
            jsonValue = couponHeader.state,
            stakeSum = couponHeader.sum,
            winSum = couponHeader.winSum,
            appFeatures = appFeatures,
        )
        val statusText = when (state) {
            is OperationCouponState.Calculated -> if (appFeatures.useBettingTermsV2) {
                IStringVO.Resource(R.string.history_bet_status_calculated_2)
            } else {
                IStringVO.Resource(R.string.history_bet_status_calculated)
            }

            is OperationCouponState.Registered,
            is OperationCouponState.Unregistered,
            null,
            -> {
                if (appFeatures.useBettingTermsV2) {
                    IStringVO.Resource(R.string.history_bet_status_not_calculated_2)
                } else {
                    IStringVO.Resource(R.string.history_bet_status_not_calculated)
                }
            }
        }

        // A null calcTime leaves the header without a time. Unlike the lottery header, the time
        // here is shown whatever the coupon state is, and the value is multiplied by 1000 before
        // formatting.
        val eventTime = couponHeader.calcTime?.let { calcTimeSeconds ->
            dateFormatFactory.dateTimeWithoutYear.format(calcTimeSeconds * 1000).asVO()
        }

        return DetailHeaderVO(
            "DetailHeaderVO",
            statusText,
            eventTime,
        )

    }

    /**
     * Shows the generic bet section title with no time. It is shared by the loading and error
     * lists so the top row stays the same while data is unavailable.
     */
    private fun getDefaultHeaderVO(): DetailHeaderVO {
        return DetailHeaderVO(
            "DetailHeaderVO",
            if (appFeatures.useBettingTermsV2) {
                IStringVO.Resource(R.string.section_bet_2)
            } else {
                IStringVO.Resource(R.string.section_bet)
            },
            null,
        )
    }
}
