package com.meldalor.operations.commons.domain.mapper

import com.meldalor.operations.api.domain.data.CouponDetails
import com.meldalor.operations.api.domain.data.CouponHeader
import com.meldalor.operations.api.domain.data.Game
import com.meldalor.operations.api.network.query.HistoryItemDetailsResponse
import javax.inject.Inject

class HistoryItemDetailsResponseMapper @Inject constructor() {

    /**
     * Maps a toto history response; the result is always CouponDetails.Toto.
     */
    fun mapToCouponDetails(response: HistoryItemDetailsResponse): CouponDetails {

        // Amounts are passed through as they come, unlike the line mapper, which divides by 100.
        val header = CouponHeader(
            regId = response.regId,
            state = response.state,
            currency = response.currency,
            sum = response.sum,
            outcome = response.winSum,
            checkCode = response.checkCode,
            regTime = response.regTime,
            calcTime = response.calcTime,
            bonusBet = response.bonusAccountSum,
            bonusOutcome = response.bonusAccountWinSum
        )

        val freeBetKind = response.freeBetKind

        val variantCount = response.variantCount

        // An empty games list yields a coupon with no bets.
        val details = response.games.map {
            Game(
                id = it.id,
                tournamentName = it.tournament,
                eventName = it.name,
                eventDate = it.startTime,
                paramText = it.bet,
                resultScore = it.score,
                result = it.result,
                sport = it.disciplineId
            )
        }

        return  CouponDetails.Toto(
            header = header,
            variantCount = variantCount,
            bets = details,
            freeBetKind = freeBetKind
        )
    }
}
