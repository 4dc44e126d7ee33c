/*
 * Holds favorite-bet state: the selected type, the percent and absolute stake lists, and whether
 * percent mode is allowed, built either from BetSettingsVO or from defaults.
 */
package com.meldalor.betting.ui.vo.betsettings

import com.meldalor.sdk.bet.BetSettings
import java.math.BigDecimal

data class FavoriteBetVO(
    val favoriteBetType: BetSettings.FavoriteBetType = BetSettings.FavoriteBetType.ABSOLUTE,
    val favoriteStakePercent: List<BigDecimal> = emptyList(),
    val favoriteStakeAbsolute: List<BigDecimal> = emptyList(),
    val isBetSettingsPercentAllowed: Boolean,
    val initPackVO: BetSettingsInitPackVO? = null
) {
    companion object {
        /**
         * Maps favoriteBetsSumPercent and favoriteBetsSumAbsolute onto the two stake lists,
         * keeping their order.
         */
        fun fromBetSettings(vo: BetSettingsVO): FavoriteBetVO {
            return FavoriteBetVO(
                vo.betSettings.favoriteBetType,
                vo.betSettings.favoriteBetsSumPercent,
                vo.betSettings.favoriteBetsSumAbsolute,
                vo.betSettingsPercentAllowed,
                vo.initPackVO
            )
        }

        /**
         * Yields ABSOLUTE type, empty lists and no init pack, yet marks percent as allowed.
         */
        fun defaultState(): FavoriteBetVO {
            return FavoriteBetVO(
                isBetSettingsPercentAllowed = true
            )
        }
    }
}
