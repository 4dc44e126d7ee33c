/*
 * Maps settlement data from the history SDK response onto a fixed set of coupon outcomes, either
 * from a result keyword or by scoring a game's bet against its final score. The abstract class
 * holds no members beyond these companion helpers and the Result enum.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.history.response.HistoryItemDetailsResponse

abstract class ICouponVO {

    companion object {

        /**
         * Matching is exact and case-sensitive, so any other string, such as "WIN" or " win",
         * throws IllegalStateException.
         */
        fun parseResult(result: String): ICouponVO.Result {
            return when (result) {
                "cancel" -> ICouponVO.Result.CANCEL
                "return" -> ICouponVO.Result.RETURN
                "win" -> ICouponVO.Result.WIN
                "lose" -> ICouponVO.Result.LOSE
                "none" -> ICouponVO.Result.NONE
                "sold" -> ICouponVO.Result.SOLD
                else -> throw IllegalStateException("EventResult is not supported: " + result)
            }
        }

        // Judges a 1/X/2-style bet against the final "home:away" score
        fun parseResult(data: HistoryItemDetailsResponse.Game, history: HistoryItemDetailsResponse): ICouponVO.Result {
            // Without a usable score or bet the game can't be judged, so a non-null winSum on the
            // whole coupon gives CANCEL and otherwise NONE.
            if (data.score.isNullOrEmpty() || data.score == "-" || data.bet.isNullOrEmpty()) {
                return if (history.winSum != null) ICouponVO.Result.CANCEL else ICouponVO.Result.NONE
            }
            val score = data.score.split(":")
            // A score with no colon, such as "3", splits into one part and takes the same fallback
            // as a missing score.
            if (score.size < 2) {
                return if (history.winSum != null) ICouponVO.Result.CANCEL else ICouponVO.Result.NONE
            }
            // Both sides must be integers once leading and trailing spaces and control characters
            // are trimmed, so "2:x" makes toInt throw NumberFormatException.
            val home = score[0].trim { it <= ' ' }.toInt()
            val away = score[1].trim { it <= ' ' }.toInt()
            // Example: score "2:1" with bet "1X" gives home 2 >= away 1, so WIN, while the same
            // score with "X2" falls through to LOSE.
            if ("1" == data.bet) {
                if (home > away) {
                    return ICouponVO.Result.WIN
                }
            } else if ("2" == data.bet) {
                if (home < away) {
                    return ICouponVO.Result.WIN
                }
            } else if ("X" == data.bet) {
                if (home == away) {
                    return ICouponVO.Result.WIN
                }
            } else if ("12" == data.bet) {
                if (home != away) {
                    return ICouponVO.Result.WIN
                }
            } else if ("1X" == data.bet) {
                if (home >= away) {
                    return ICouponVO.Result.WIN
                }
            } else if ("X2" == data.bet) {
                if (home <= away) {
                    return ICouponVO.Result.WIN
                }
            } else if ("1X2" == data.bet) {
                return ICouponVO.Result.WIN
            }
            // Reached when the bet's condition fails or the bet is none of the listed codes, so an
            // unknown code counts as LOSE.
            return ICouponVO.Result.LOSE
        }
    }

    enum class Result {
        WIN,
        LOSE,
        RETURN,
        CANCEL,
        NONE,
        SOLD
    }
}
