/*
 * Builds line coupon details from a line coupon response: header amounts are scaled, the body kind
 * string is matched to a coupon type, and each bet response is flattened into a Bet.
 */
package com.meldalor.operations.commons.domain.mapper

import com.solrerix.domain.bonuses.model.FreeBetKind
import com.meldalor.coupon.api.domain.data.CouponType
import com.meldalor.operations.api.domain.data.Bet
import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.CouponHeader
import com.meldalor.operations.api.network.query.LineCouponResponse
import javax.inject.Inject

class LineCouponMapper @Inject constructor() {

    fun mapToCouponDetails(lineCouponResponse: LineCouponResponse): CouponDetails {

        // The arguments are positional, so their order must follow CouponHeader's parameters. Sums
        // are divided by 100, so 1250 becomes 12.5, and null outcomes stay null.
        val header = CouponHeader(
            lineCouponResponse.header.regId,
            lineCouponResponse.header.state,
            lineCouponResponse.header.currency,
            lineCouponResponse.header.sum / 100.00,
            lineCouponResponse.header.outcome?.let { it / 100.00 },
            lineCouponResponse.header.checkCode,
            lineCouponResponse.header.regTime,
            lineCouponResponse.header.calcTime,
            lineCouponResponse.header.bonusAccountSum / 100.00,
            lineCouponResponse.header.bonusAccountOutcome?.let { it / 100.00 }
        )

        // Only "single", "system" and "combo" are known, with "combo" mapped to EXPRESS; any other
        // string yields a null type rather than an error.
        val kind: CouponType? = when (lineCouponResponse.body.kind) {
                "single" -> CouponType.SINGLE
                "system" -> CouponType.SYSTEM
                "combo" -> CouponType.EXPRESS
                else -> null
            }

        val bonusBetKind = lineCouponResponse.body.bonusBetKind
            ?.let { FreeBetKind.fromJsonValue(it) }

        // A missing system value falls back to 1.
        val system = lineCouponResponse.body.system ?: 1

        // A null bets list becomes an empty list, and the factor value is kept in its string form.
        val bets = lineCouponResponse.body.bets?.map { betResponse ->
            Bet(
                factor = betResponse.factorValue.toString(),
                selection = betResponse.stakeName,
                param = betResponse.paramText,
                result = betResponse.result,
                score = betResponse.resultScore,
                event = betResponse.eventName,
                eventStartTime = betResponse.eventStartTime,
                disciplineId = betResponse.sportId,
                eventID = betResponse.eventId
            )
        } ?: emptyList()

        return CouponDetails.Line(
            header,
            system,
            bonusBetKind,
            kind,
            bets
        )
    }
}
