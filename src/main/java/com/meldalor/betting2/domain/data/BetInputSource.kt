/*
 * Records where a bet amount came from: one of six monetary kinds (manual, fast bet, a favourite
 * preset, stake min, stake max, all-in) or a bonus bet payload.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.sdk.bet.BetSettings

sealed class BetInputSource {
    sealed class Monetary : BetInputSource() {
        object Manual : Monetary()

        object FastBet : Monetary()

        data class Favourite(
            val type: BetSettings.FavoriteBetType
        ) : Monetary()

        object StakeMin : Monetary()

        object StakeMax : Monetary()

        object AllIn : Monetary()
    }

    data class Bonus(
        val payload: BonusBet
    ) : BetInputSource()
}
