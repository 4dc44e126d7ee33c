/*
 * Wraps the bet and game entries of a bet-history details response in serializable coupon view
 * objects, each carrying a parsed result and the entry's own score. Each subclass is built through
 * its companion factory, which calls parseResult and hands the untouched source entry to the
 * constructor.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.history.response.HistoryItemDetailsResponse

import java.io.Serializable

sealed class ProfileCouponItemVO(
    val result: ICouponVO.Result,
    val score: String
) : ICouponVO(), Serializable {

    class BetCouponVO(
        result: Result,
        val bet: HistoryItemDetailsResponse.Bet
    ) : ProfileCouponItemVO(result, bet.score) {

        companion object {

            fun fromBet(bet: HistoryItemDetailsResponse.Bet): BetCouponVO {
                val result = parseResult(bet.result)
                return BetCouponVO(result, bet)
            }
        }
    }

    class GameCouponVO(
        result: Result,
        val game: HistoryItemDetailsResponse.Game
    ) : ProfileCouponItemVO(result, game.score) {

        companion object {

            fun fromBet(
                game: HistoryItemDetailsResponse.Game,
                historyItemDetailsResponse: HistoryItemDetailsResponse
            ): GameCouponVO {
                // This factory is named fromBet, but it takes a game. Result parsing gets the
                // enclosing response as well as the game, unlike BetCouponVO, which parses only
                // the bet's own result field.
                return GameCouponVO(parseResult(game, historyItemDetailsResponse), game)
            }
        }
    }
}
