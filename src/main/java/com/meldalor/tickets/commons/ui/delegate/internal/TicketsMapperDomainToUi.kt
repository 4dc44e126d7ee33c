/*
 * Turns ticket domain models into view objects for the tickets screens: a row of filter chips,
 * ticket list items, and a ticket header whose fields are resolved against the coupons,
 * operations, clubs and loyalty actions carried inside a FullTicket. mapFullTicketToHeader runs
 * mapField once per field. mapField finds the referenced entity by id and passes it to a private
 * converter or to a coupon view builder, picked by a feature flag. All dates go through the
 * injected date formats and all amounts through the currency formatter. The class keeps no mutable
 * state, so calls can come in any order.
 */
package com.meldalor.tickets.commons.ui.delegate.internal

import com.solrerix.core.common.ext.isZero
import com.solrerix.domain.bonuses.model.FreeBetKind
import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.vo.CouponAmountChangeState
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.coupon.api.domain.data.CouponInfo
import com.meldalor.history.api.domain.model.CouponSaleState
import com.meldalor.history.api.domain.model.CouponState
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.operations.api.network.data.OperationBetType
import com.meldalor.tickets.api.domain.ClubInfo
import com.meldalor.tickets.api.domain.FullTicket
import com.meldalor.tickets.api.domain.LoyaltyActionInfo
import com.meldalor.tickets.api.domain.OperationInfo
import com.meldalor.tickets.api.domain.Ticket
import com.meldalor.tickets.api.domain.TicketFieldValue
import com.meldalor.tickets.api.domain.TicketFilterItem
import com.meldalor.tickets.api.domain.TicketFilterPayload
import com.meldalor.tickets.api.domain.TicketState
import com.meldalor.tickets.commons.R
import com.meldalor.tickets.commons.ui.vo.ClubInfoVO
import com.meldalor.tickets.commons.ui.vo.CouponInfoVO
import com.meldalor.tickets.commons.ui.vo.LoyaltyActionInfoVO
import com.meldalor.tickets.commons.ui.vo.OperationInfoVO
import com.meldalor.tickets.commons.ui.vo.TicketFieldHeaderValueVO
import com.meldalor.tickets.commons.ui.vo.TicketFilterVO
import com.meldalor.tickets.commons.ui.vo.TicketHeaderVO
import com.meldalor.tickets.commons.ui.vo.TicketVO
import java.math.BigDecimal

/**
 * appFeatures is read on each mapping call rather than copied into a field, so the flag checks in
 * mapField and mapCouponInfo see whatever it reports at that moment.
 */
class TicketsMapperDomainToUi(
    private val dateFormatFactory: IDateFormatFactory,
    private val currencyFormatter: ICurrencyFormatter,
    private val appFeatures: IAppFeatures,
    private val betHistoryItemMapper: CouponInfoToBetHistoryVoMapper
) {
    /**
     * Builds the horizontal filter row. Candidate filters that match none of the given tickets are
     * dropped, and the rest are ordered by payload. The chosen filter is marked only by payload
     * equality, so selectedFilter does not need to be one of the instances created here.
     */
    fun mapFilters(
        tickets: List<Ticket>,
        selectedFilter: TicketFilterItem
    ): List<IViewObject> {
        return listOf(
            TicketFilterItem.All(),
            TicketFilterItem.Draft(),
            TicketFilterItem.OperatorSide(),
            TicketFilterItem.InProgress(),
            TicketFilterItem.ClientSide(),
            TicketFilterItem.Closed()
        ).filter { filter ->
            tickets.any(filter.isSatisfied)
        }.sortedBy { it.payload }.let {
            // With fewer than three matching filters the row is not shown at all. For example, if
            // only two candidates match any ticket, the caller gets an empty list rather than two
            // lone chips.
            if (it.size < 3) {
                return@let emptyList()
            }

            // Layout for n chips is a 16dp start spacer, the chips separated by n-1 spacers of
            // 4dp, and a 16dp end spacer. For three chips that is start_divider, F0,
            // filter_divider_0, F1, filter_divider_1, F2, end_divider, which makes seven items
            // with distinct ids.
            buildList {
                it.forEachIndexed { i, item ->
                    if (i == 0) {
                        add(
                            DividerVO.Vertical(
                                id = "start_divider",
                                width = ISizeVO.Dip(16)
                            )
                        )
                    }

                    // The payload is compared instead of the object because every call creates
                    // fresh filter instances, so the selected one would never be identical to any
                    // of them.
                    add(
                        TicketFilterVO(
                            title = item.title,
                            payload = item.payload,
                            isSelected = item.payload == selectedFilter.payload
                        )
                    )

                    // The size is at least three here, so index 0 is never the last index. The
                    // first chip therefore gets both the start spacer before it and a 4dp spacer
                    // after it.
                    if (i != it.lastIndex) {
                        add(
                            DividerVO.Vertical(
                                id = "filter_divider_$i",
                                width = ISizeVO.Dip(4)
                            )
                        )
                    } else {
                        add(
                            DividerVO.Vertical(
                                id = "end_divider",
                                width = ISizeVO.Dip(16)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a filter from its payload, with a new instance on each call. The when has no else
     * branch, so a new payload constant will not compile until it is given a branch here.
     */
    fun createFilterFromPayload(payload: TicketFilterPayload): TicketFilterItem {
        return when (payload) {
            TicketFilterPayload.ALL -> TicketFilterItem.All()
            TicketFilterPayload.DRAFT -> TicketFilterItem.Draft()
            TicketFilterPayload.OPERATOR_SIDE -> TicketFilterItem.OperatorSide()
            TicketFilterPayload.IN_PROGRESS -> TicketFilterItem.InProgress()
            TicketFilterPayload.CLIENT_SIDE -> TicketFilterItem.ClientSide()
            TicketFilterPayload.CLOSED -> TicketFilterItem.Closed()
        }
    }

    /**
     * The date and the time come from the same createdDate through two separate formats. State and
     * the unread flag are passed through unchanged.
     */
    fun mapTicket(ticket: Ticket): TicketVO {
        return TicketVO(
            id = ticket.id,
            templateId = ticket.templateId,
            caption = ticket.caption.asVO(),
            parentCaption = ticket.parentCaption?.asVO(),
            description = ticket.description.asVO(),
            createdDate = dateFormatFactory.dateMonth.format(
                ticket.createdDate
            ).asVO(),
            createdTime = dateFormatFactory.timeOnly.format(
                ticket.createdDate
            ).asVO(),
            state = ticket.state,
            hasUnreadMessages = ticket.hasUnreadMessages
        )
    }

    fun mapTicket(
        ticket: Ticket,
        excludeIfHasNoExistingTemplate: Boolean
    ): TicketVO? {
        // The ticket is skipped only when both conditions hold. A null return lets callers drop it
        // with mapNotNull, and otherwise the result is identical to the single-argument overload.
        if (!ticket.hasExistingTemplate && excludeIfHasNoExistingTemplate) {
            return null
        }
        return mapTicket(ticket)
    }

    /**
     * The header always reports no unread messages. A ticket can be closed only when its state is
     * none of DRAFT, CLOSED or IN_PROGRESS. Fields pass through mapField with mapNotNull, so a
     * field whose mapping returns null is left out of the list and the others keep their order.
     */
    fun mapFullTicketToHeader(
        fullTicket: FullTicket,
        expandedCouponIds: Set<String>,
        betTypes: Map<String, OperationBetType>,
        isFullSubscriptionAvailable: Boolean
    ): TicketHeaderVO {
        return TicketHeaderVO(
            id = fullTicket.ticket.id,
            caption = fullTicket.ticket.caption.asVO(),
            parentCaption = fullTicket.ticket.parentCaption?.asVO(),
            description = fullTicket.ticket.description.asVO(),
            createdDate = dateFormatFactory.dateMonth.format(
                fullTicket.ticket.createdDate
            ).asVO(),
            createdTime = dateFormatFactory.timeOnly.format(
                fullTicket.ticket.createdDate
            ).asVO(),
            state = fullTicket.ticket.state,
            hasUnreadMessages = false,
            ticketCanBeClosed = fullTicket.ticket.state != TicketState.DRAFT &&
                    fullTicket.ticket.state != TicketState.CLOSED &&
                    fullTicket.ticket.state != TicketState.IN_PROGRESS,
            fields = fullTicket.fields.mapNotNull { field ->
                mapField(
                    fullTicket = fullTicket,
                    field = field,
                    expandedCouponIds = expandedCouponIds,
                    betTypes = betTypes,
                    isFullSubscriptionAvailable = isFullSubscriptionAvailable
                )
            }
        )
    }

    /**
     * Each referenced kind is resolved by matching its id against the matching FullTicket list,
     * and find takes the first match. If no entity is found, Bet, Operation and Club fields are
     * still returned with info set to null, while a Promo field returns null and disappears from
     * the header. DateTime and AdditionalInfo need no lookup.
     */
    fun mapField(
        fullTicket: FullTicket,
        field: TicketFieldValue,
        expandedCouponIds: Set<String>,
        betTypes: Map<String, OperationBetType>,
        isFullSubscriptionAvailable: Boolean
    ): TicketFieldHeaderValueVO? {
        return when (field) {
            is TicketFieldValue.Bet -> TicketFieldHeaderValueVO.Bet(
                fieldId = field.fieldId,
                couponId = field.couponId,
                info = fullTicket.coupons.find { coupon ->
                    coupon.marker == field.couponId
                }?.let { coupon ->
                    if (appFeatures.bet.isBetsHistoryApiEnabled) {
                        // When the bet history API flag is on, the coupon goes to the shared
                        // bet-history mapper and is always treated as not a draft.
                        TicketFieldHeaderValueVO.Bet.Info.BetHistoryItem(
                            betHistoryItemMapper.map(
                                coupon,
                                isDraft = false
                            )
                        )
                    } else {
                        // Without that flag, the legacy coupon item is built as not sellable and
                        // not subscribed. It is expanded when the coupon has at most two bets or
                        // when its id is in expandedCouponIds. For example, a five-bet coupon
                        // opens only after its id has been added to that set.
                        TicketFieldHeaderValueVO.Bet.Info.CouponItem(
                            CouponHistoryItemVO.fromDTO(
                                data = ExtendedCouponInfo(original = coupon),
                                couponSaleVO = CouponSaleState.NotSellable,
                                isSubscribed = false,
                                isSubscriptionInProgress = false,
                                dateFormatFactory = dateFormatFactory,
                                currencyFormatter = currencyFormatter,
                                2,
                                isExpanded = coupon.bets.size <= 2 || expandedCouponIds.contains(
                                    field.couponId
                                ),
                                emptyMap(),
                                isTickets2Enabled = true,
                                displayMode = CouponHistoryItemVO.DisplayMode.WithinTicket,
                                useBettingTermsV2 = appFeatures.useBettingTermsV2,
                                isFullSubscriptionAvailable = isFullSubscriptionAvailable
                            )
                        )
                    }
                }
            )

            is TicketFieldValue.Operation -> TicketFieldHeaderValueVO.Operation(
                fieldId = field.fieldId,
                saldoId = field.saldoId,
                operationIndex = field.operationIndex,
                info = fullTicket.operations.find { operation ->
                    operation.saldoId == field.saldoId
                }?.let { operation -> mapOperationInfo(operation, betTypes) }
            )

            is TicketFieldValue.Club -> TicketFieldHeaderValueVO.Club(
                fieldId = field.fieldId,
                clubId = field.clubId,
                info = fullTicket.clubs.find { club ->
                    club.geoId == field.clubId
                }.let(::mapClubInfo)
            )

            is TicketFieldValue.Promo -> fullTicket.loyaltyActions.find { action ->
                action.promoId == field.promoId
            }.let(::mapLoyaltyActionInfo).let { action ->
                if (action != null) {
                    // Reached only when a loyalty action with the same promoId exists.
                    TicketFieldHeaderValueVO.Promo(
                        fieldId = field.fieldId,
                        promoId = field.promoId,
                        info = action
                    )
                } else {
                    null
                }
            }

            is TicketFieldValue.DateTime -> TicketFieldHeaderValueVO.DateTime(
                fieldId = field.fieldId,
                caption = field.caption,
                formattedTime = dateFormatFactory.dateTimeWithYear.format(field.timeMillis)
            )

            is TicketFieldValue.AdditionalInfo -> TicketFieldHeaderValueVO.AdditionalInfo(
                fieldId = field.fieldId,
                caption = field.caption,
                text = field.text
            )
        }
    }

    /**
     * Builds a coupon summary. The result label and its colour depend on the coupon state, and the
     * wording of each label switches on useBettingTermsV2. Any state other than the four listed
     * gets an empty label in grey. A null coupon yields null.
     */
    private fun mapCouponInfo(coupon: CouponInfo?): CouponInfoVO? {
        coupon ?: return null

        val label: IStringVO
        val labelColor: IColorVO

        // label and labelColor are vals that each branch must assign, so any branch added here has
        // to set both or the code will not compile.
        when (CouponState.of(coupon.state)) {
            CouponState.REGISTERED -> {
                label = if (appFeatures.useBettingTermsV2) {
                    IStringVO.Resource(R.string.profile_filter_operation_bet_registered_2)
                } else {
                    IStringVO.Resource(R.string.profile_filter_operation_bet_registered)
                }
                labelColor = IColorVO.Attribute(R.attr.color_grey_900_100)
            }

            CouponState.LOST -> {
                label = if (appFeatures.useBettingTermsV2) {
                    IStringVO.Resource(R.string.profile_filter_operation_bet_lost_2)
                } else {
                    IStringVO.Resource(R.string.profile_filter_operation_bet_lost)
                }
                labelColor = IColorVO.Attribute(R.attr.color_accent_negative_100)
            }

            CouponState.WON -> {
                label = if (appFeatures.useBettingTermsV2) {
                    IStringVO.Resource(R.string.profile_filter_operation_bet_won_2)
                } else {
                    IStringVO.Resource(R.string.profile_filter_operation_bet_won)
                }
                labelColor = IColorVO.Attribute(R.attr.color_accent_positive_100)
            }

            CouponState.SOLD -> {
                label = if (appFeatures.useBettingTermsV2) {
                    IStringVO.Resource(R.string.profile_filter_operation_bet_sold_2)
                } else {
                    IStringVO.Resource(R.string.profile_filter_operation_bet_sold)
                }
                labelColor = IColorVO.Attribute(R.attr.color_grey_900_100)
            }

            else -> {
                label = emptyStringVO()
                labelColor = IColorVO.Attribute(R.attr.color_grey_900_100)
            }
        }

        val placementId = coupon.marker
        val placementIdColor = IColorVO.Attribute(R.attr.color_grey_900_100)
        // The stake amount always shows coupon.sum. The result side is null when the coupon has no
        // outcome. labelColor is reused as the result colour, so a lost coupon's amount uses the
        // negative accent.
        val placementAmount = CouponAmountChangeState(
            sumFromFormatted = currencyFormatter.format(coupon.sum).asVO(),
            sumToFormatted = coupon.outcome?.let(currencyFormatter::format)?.asVO(),
            resultColor = labelColor,
            isFinalResult = true,
            isBonusFreeBet = coupon.freeBetKind == FreeBetKind.FREE_BET,
            isBonusRiskFreeBet = coupon.freeBetKind == FreeBetKind.RISKFREE_BET,
            isBonusAccount = false
        )

        // The bonus-account amount appears only when bonusAccountSum is not exactly 0.0. The sum
        // is first converted through mapMonetaryAmount, so 1250.0 is formatted as 12.50.
        val bonusAccountAmount = coupon.bonusAccountSum.takeIf { sum ->
            sum != 0.0
        }?.let(::mapMonetaryAmount)?.let { bonusSum ->
            CouponAmountChangeState(
                sumFromFormatted = currencyFormatter.format(bonusSum).asVO(),
                sumToFormatted = coupon.bonusAccountOutcome?.let {
                    currencyFormatter.format(it)?.asVO()
                },
                resultColor = labelColor,
                isFinalResult = true,
                isBonusFreeBet = false,
                isBonusRiskFreeBet = false,
                isBonusAccount = true
            )
        }

        val dateTimeDay = dateFormatFactory.dateMonth.format(
            coupon.regTimeMillis
        ).asVO()

        val dateTimeTime = dateFormatFactory.timeOnly.format(
            coupon.regTimeMillis
        ).asVO()

        return CouponInfoVO(
            marker = placementId,
            bonusStakeState = bonusAccountAmount,
            title = label,
            titleColor = placementIdColor,
            monetaryStakeState = placementAmount,
            date = dateTimeDay,
            time = dateTimeTime,
            type = null
        )
    }

    /**
     * Builds an operation summary. The operation kind becomes the title, the bet type name becomes
     * the type, and the amount colour reflects the direction of the money. A null operation yields
     * null.
     */
    private fun mapOperationInfo(
        operation: OperationInfo?,
        betTypes: Map<String, OperationBetType>
    ): OperationInfoVO? {
        operation ?: return null

        val placementId = operation.marker
        val label = operation.kind.asVO()
        val labelColor = IColorVO.Attribute(R.attr.color_grey_900_100)

        // The colour is positive if either the main sum or the bonus sum is above zero. For
        // example, sum -100 with bonus 5 is positive. When both are zero or negative the colour is
        // the negative accent. The comparisons use compareTo, so the scale of the BigDecimal does
        // not matter.
        val amountColor = if (
            operation.sum > BigDecimal(0.0) || operation.bonusSum > BigDecimal(0.0)
        ) {
            IColorVO.Attribute(R.attr.color_accent_positive_100)
        } else {
            IColorVO.Attribute(R.attr.color_accent_negative_100)
        }

        val placementAmount = CouponAmountChangeState(
            currencyFormatter.format(operation.sum).asVO(),
            null,
            amountColor,
            isFinalResult = false,
            isBonusFreeBet = false,
            isBonusRiskFreeBet = false,
            isBonusAccount = false
        )
        // A zero bonus sum produces no bonus row. isZero is applied to the BigDecimal, and a
        // non-zero bonus is formatted with no result colour.
        val bonusAccountAmount = operation.bonusSum
            .takeUnless { it.isZero() }
            ?.let { bonusSum ->
                CouponAmountChangeState(
                    currencyFormatter.format(bonusSum).asVO(),
                    null,
                    null,
                    isFinalResult = false,
                    isBonusFreeBet = false,
                    isBonusRiskFreeBet = false,
                    isBonusAccount = true
                )
            }
        val dateTimeDay = dateFormatFactory.dateMonth.format(
            operation.timeMillis
        ).asVO()

        val dateTimeTime = dateFormatFactory.timeOnly.format(
            operation.timeMillis
        ).asVO()

        // Bet types are keyed by the operation id as a string. A missing entry gives an empty
        // plain string instead of null.
        val betTypeName = IStringVO.Plain(
            betTypes[operation.operationId.toString()]?.name ?: ""
        )

        return OperationInfoVO(
            marker = placementId,
            bonusStakeState = bonusAccountAmount,
            title = label,
            titleColor = labelColor,
            monetaryStakeState = placementAmount,
            date = dateTimeDay,
            time = dateTimeTime,
            type = betTypeName
        )
    }

    /**
     * Accepts null so it can be chained directly after a find that may fail. A missing club yields
     * null info.
     */
    private fun mapClubInfo(source: ClubInfo?): ClubInfoVO? {
        source ?: return null

        return ClubInfoVO(
            geoId = source.geoId,
            address = source.address
        )
    }

    /**
     * Also null-tolerant, so in mapField the null result here is what removes an unmatched Promo
     * field.
     */
    private fun mapLoyaltyActionInfo(source: LoyaltyActionInfo?): LoyaltyActionInfoVO? {
        source ?: return null

        return LoyaltyActionInfoVO(
            promoId = source.promoId,
            title = source.title
        )
    }

    // Converts an amount in hundredths into a value with two decimal places
    private fun mapMonetaryAmount(dto: Double): BigDecimal {
        // valueOf goes through the double's string form, so 1250.0 becomes 1250.0 exactly.
        // Dividing by 100 always ends, so divide needs no MathContext. setScale(2) has no rounding
        // mode, so the input must be a whole number of hundredths, because a value such as 1250.5
        // would give 12.505 and setScale would throw ArithmeticException.
        val amount = BigDecimal.valueOf(dto)
        val hundred = BigDecimal.valueOf(100L)
        val result = amount.divide(hundred).setScale(2)
        return result
    }
}
