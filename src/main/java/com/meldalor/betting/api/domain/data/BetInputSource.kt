package com.meldalor.betting.api.domain.data

import com.meldalor.core.quotes.api.domain.BetSettings

/**
 * Describes where the stake of a bet input came from: a monetary source or a bonus bet.
 */
sealed class BetInputSource {

    /**
     * Every monetary variant carries money, unlike Bonus.
     */
    sealed class Monetary : BetInputSource() {
        /**
         * Flag marks input restored from saved state rather than typed.
         */
        data class Manual(val isRestoredFromSavedState: Boolean) : Monetary()
        object FastBet : Monetary()
        data class Favourite(val type: BetSettings.FavoriteBetType) : Monetary()
        object StakeMin : Monetary()
        object StakeMax : Monetary()
        object AllIn : Monetary()
        /**
         * Represents no stake entered yet.
         */
        object Empty : Monetary()
    }

    data class Bonus(val payload: BonusBet) : BetInputSource()
}
