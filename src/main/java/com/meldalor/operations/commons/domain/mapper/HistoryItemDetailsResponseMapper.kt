/*
 * Turns a history item details response into the Toto form of coupon details, copying header
 * fields, games, variant count and free-bet kind unchanged.
 */
package com.meldalor.operations.commons.domain.mapper

import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.CouponHeader
import com.meldalor.operations.api.domain.data.Game
import com.meldalor.operations.api.network.query.HistoryItemDetailsResponse
import javax.inject.Inject

class HistoryItemDetailsResponseMapper @Inject constructor() {

    fun mapToCouponDetails(response: HistoryItemDetailsResponse): CouponDetails {

        // Amounts are copied as given, unlike the line coupon mapper, which divides its sums by
        // 100.
        val header = CouponHeader(
            regId = response.regId,
            state = response.state,
            currency = response.currency,
            sum = response.sum,
            winSum = response.winSum,
            checkCode = response.checkCode,
            regTime = response.regTime,
            calcTime = response.calcTime,
            bonusAccountSum = response.bonusAccountSum,
            bonusAccountWinSum = response.bonusAccountWinSum
        )

        val freeBetKind = response.freeBetKind

        val variantCount = response.variantCount

        // Each response game becomes one Game in the same order, and an empty game list gives an
        // empty games list.
        val details = response.games.map {
            Game(
                id = it.id,
                tournament = it.tournament,
                name = it.name,
                startTime = it.startTime,
                bet = it.bet,
                score = it.score,
                result = it.result,
                disciplineId = it.disciplineId
            )
        }

        // The result is always the Toto variant, whatever the response's state or contents.
        return  CouponDetails.Toto(
            couponHeader = header,
            variantCount = variantCount,
            games = details,
            freeBetKind = freeBetKind
        )
    }
}
