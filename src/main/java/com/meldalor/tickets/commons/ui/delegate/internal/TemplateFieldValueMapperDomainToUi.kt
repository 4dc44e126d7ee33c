/*
 * Converts a ticket's domain field values into UI value objects, looking up the referenced coupon,
 * operation, club or promo in the ticket's own lists by id. When a lookup finds nothing, the
 * mapper returns a Basic selected value holding only the raw id. For bets, clubs and promos, a
 * match yields a richer variant. Bet mapping chooses between the bet-history mapper and the
 * coupon-history path from a feature flag. The formatters, flags and bet mapper are injected once
 * and shared by every method.
 */
package com.meldalor.tickets.commons.ui.delegate.internal

import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.solrerix.ui.core.common.ext.asVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.history.api.domain.model.CouponSaleState
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import com.meldalor.tickets.api.domain.FullTicket
import com.meldalor.tickets.api.domain.TicketFieldValue
import com.meldalor.tickets.commons.ui.vo.TemplateFieldVO

internal class TemplateFieldValueMapperDomainToUi(
    private val currencyFormatter: ICurrencyFormatter,
    private val dateFormatFactory: IDateFormatFactory,
    private val appFeatures: IAppFeatures,
    private val isFullSubscriptionAvailable: Boolean,
    private val betHistoryItemMapper: CouponInfoToBetHistoryVoMapper
) {

    /**
     * The sale state is fixed to NotSellable and the display mode to WithinTicket. The
     * betting-terms flag comes from appFeatures, and subscription availability comes from the
     * constructor value.
     */
    fun mapCouponHistoryItem(extendedCouponInfo: ExtendedCouponInfo): CouponHistoryItemVO {
        return CouponHistoryItemVO.fromDTO(
            extendedCouponInfo,
            CouponSaleState.NotSellable,
            false,
            false,
            dateFormatFactory,
            currencyFormatter,
            0,
            true,
            emptyMap(),
            true,
            CouponHistoryItemVO.DisplayMode.WithinTicket,
            false,
            appFeatures.useBettingTermsV2,
            isFullSubscriptionAvailable
        )
    }

    fun mapBet(ticket: FullTicket, field: TicketFieldValue.Bet): TemplateFieldVO.Bet.SelectedValue {
        // Coupons are matched by marker against the field's couponId. If several share the marker,
        // find keeps the first one.
        val dto = ticket.coupons.find { it.marker == field.couponId }
            ?: return TemplateFieldVO.Bet.SelectedValue.Basic(field.couponId)

        val extendedCouponInfo = ExtendedCouponInfo(dto)
        // The flag is read on each call, so a changed feature setting alters the output without
        // rebuilding this mapper.
        return if (appFeatures.bet.isBetsHistoryApiEnabled) {
            val vo = betHistoryItemMapper.map(extendedCouponInfo, true)
            TemplateFieldVO.Bet.SelectedValue.Full(marker = dto.marker,
                betHistoryVO = vo)
        } else {
            val itemHistoryVO = mapCouponHistoryItem(extendedCouponInfo)
                ?: return TemplateFieldVO.Bet.SelectedValue.Basic(field.couponId)
            TemplateFieldVO.Bet.SelectedValue.CouponHistoryItem(marker = dto.marker,
                item = itemHistoryVO)
        }
    }

    fun mapOperation(ticket: FullTicket, field: TicketFieldValue.Operation): TemplateFieldVO.Operation.SelectedValue {
        // Operations are matched on saldoId.
        val operation = ticket.operations.find { it.saldoId == field.saldoId }

        return if (operation == null) {
            // operationId is taken from the field's operationIndex, not from the looked-up
            // operation.
            TemplateFieldVO.Operation.SelectedValue.Basic(saldoId = field.saldoId, operationId = field.operationIndex)
        } else {
            TemplateFieldVO.Operation.SelectedValue.Basic(saldoId = field.saldoId, operationId = field.operationIndex)
        }
    }

    fun mapClub(ticket: FullTicket, field: TicketFieldValue.Club): TemplateFieldVO.Club.SelectedValue {
        // Takes the ticket's club whose id matches field.clubId; no match falls back to Basic.
        val clubInfo = ticket.clubs.find { club -> club.geoId == field.clubId }

        return if (clubInfo == null) {
            TemplateFieldVO.Club.SelectedValue.Basic(field.clubId)
        } else {
            // The club address is converted with asVO, and the last two constructor arguments are
            // passed as null.
            TemplateFieldVO.Club.SelectedValue.Full(clubId = field.clubId, address = clubInfo.address.asVO(), null, null)
        }
    }

    fun mapPromo(ticket: FullTicket, field: TicketFieldValue.Promo): TemplateFieldVO.Promo.SelectedValue {
        // The first loyalty action with a matching promoId is used, and its title becomes the
        // caption.
        val promo = ticket.loyaltyActions.firstOrNull { it.promoId == field.promoId }

        return if (promo == null) {
            TemplateFieldVO.Promo.SelectedValue.Basic(field.promoId)
        } else {
            TemplateFieldVO.Promo.SelectedValue.Full(promoId = field.promoId, caption = promo.title)
        }
    }

    fun mapDateTime(field: TicketFieldValue.DateTime): TemplateFieldVO.DateTime.Value {
        // The raw millis are kept next to a string made by the year-inclusive date-time formatter.
        return TemplateFieldVO.DateTime.Value(
            timeMillis = field.timeMillis,
            formattedDateTime = dateFormatFactory.dateTimeWithYear.format(field.timeMillis)
        )
    }
}
