/*
 * Records how a bet's stake was entered, as a closed set of sources; only the bonus and favourite
 * sources carry data.
 */
package com.meldalor.betting.domain.data

import com.meldalor.core.domain.Amount
import com.meldalor.sdk.bet.BetSettings

sealed class BetInputSource {

    object Manual : BetInputSource()

    object FastBet : BetInputSource()

    /**
     * The payload is the BonusBet class of this package, written in full because the nested
     * BonusBet here would shadow it.
     */
    data class BonusBet(val payload: com.meldalor.betting.domain.data.BonusBet) : BetInputSource()

    data class Favourite(val stake: Amount, val type: BetSettings.FavoriteBetType) : BetInputSource()

    object StakeMin : BetInputSource()

    object StakeMax : BetInputSource()

    object AllIn : BetInputSource()
}
