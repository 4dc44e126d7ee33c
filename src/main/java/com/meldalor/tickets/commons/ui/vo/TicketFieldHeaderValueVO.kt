/*
 * Models the values a ticket field header can show as a closed set of view objects, so a `when`
 * over them covers every kind without an else branch. Each variant carries its field id. Four also
 * hold an identifier plus details, which are nullable except for Promo.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.bets.impl.ui.widget.main.BetHistoryVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO

sealed class TicketFieldHeaderValueVO: IViewObject {
    abstract val fieldId: String

    data class Bet(
        override val fieldId: String,
        val couponId: String,
        val info: Info?,
    ): TicketFieldHeaderValueVO() {
        /**
         * Bet details come from one of two history sources, and the nullable info property lets a
         * Bet exist without either.
         */
        sealed class Info {
            data class CouponItem(val couponItem: CouponHistoryItemVO): Info()
            data class BetHistoryItem(val betHistoryVO: BetHistoryVO.BetHistoryNewVO): Info()
        }
    }

    data class Operation(
        override val fieldId: String,
        val saldoId: Long,
        val operationIndex: String,
        val info: OperationInfoVO?,
    ): TicketFieldHeaderValueVO()

    data class Club(
        override val fieldId: String,
        val clubId: Int,
        val info: ClubInfoVO?,
    ): TicketFieldHeaderValueVO()

    data class Promo(
        override val fieldId: String,
        val promoId: String,
        val info: LoyaltyActionInfoVO
    ): TicketFieldHeaderValueVO()

    /**
     * DateTime and AdditionalInfo hold ready-to-show text with an optional caption instead of an
     * identifier.
     */
    data class DateTime(
        override val fieldId: String,
        val caption: String?,
        val formattedTime: String
    ): TicketFieldHeaderValueVO()

    data class AdditionalInfo(
        override val fieldId: String,
        val caption: String?,
        val text: String
    ): TicketFieldHeaderValueVO()
}
