/*
 * Describes the server's answer about a bet slip: whether betting is restricted or blocked and
 * why, the bonus bets on offer, per-event bets, tax figures, stake limits and the system number.
 * Nested DTOs group the tax and min/max values, and each bonus bet turns its raw kind and amount
 * into typed values only when they are read.
 */
package com.meldalor.betting.api.network.query

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.betting.api.network.data.BonusBetRestrictionDTO
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.coupon.commons.network.data.BetDTO
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class BetSlipInfoResponse(

    @SerializedName("restricted")
    val isRestricted: Boolean,

    val restrictionMessage: String?,

    val bonusBets: List<BonusBetDTO>?,
    val bets: List<BetDTO>?,
    val taxes: TaxesDTO?,

    val sums: MinMaxDTO?,
    val systemNumber: Int?,

    val cantBet: Boolean,
    val cantBetMessage: String?,
    val K: Double,

    ) : BaseResponse(), Serializable {

    class TaxesDTO(
        val maxRefundedNetProfit: Double?,
        val tax: Double?,
        val refund: Double?,

        val maxWinAfterTaxes: Double?,
    )

    class BonusBetDTO(
        val id: Int,
        @SerializedName("kind")
        val bonusBetTypeValue: String,
        @SerializedName("value")
        private val _value: Long,
        val restriction: BonusBetRestrictionDTO?,
    ) {
        /**
         * Parsed from the raw kind string on every read rather than stored, so an unrecognised
         * kind can give null.
         */
        val freeBetKind: FreeBetKind?
            get() = FreeBetKind.fromJsonValue(bonusBetTypeValue)

        /**
         * The raw value is taken as an unscaled amount with two decimal places, so 1250 becomes
         * 12.50.
         */
        val value: BigDecimal
            get() = BigDecimal.valueOf(_value, 2)
    }

    class MinMaxDTO(
        val min: Double?,
        val max: Double?,
        val K: Double?,

        val maxWinForAmount: Double?,
    )

    /**
     * Returns the first bet whose event id matches, or null when bets is null or nothing matches.
     */
    fun getBetByEventId(eventId: Int): BetDTO? {
        return bets?.firstOrNull { bet -> bet.event.id == eventId }
    }

}
