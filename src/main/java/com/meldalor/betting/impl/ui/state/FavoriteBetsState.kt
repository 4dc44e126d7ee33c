/*
 * Models the favorite-stake part of the bet settings UI: the chosen bet type, separate absolute
 * and percent stake lists whose entries carry their own validity flag, optional info text, and the
 * stake field's validation status and input filters.
 */
package com.meldalor.betting.impl.ui.state

import android.text.InputFilter
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.quotes.api.domain.BetSettings
import java.math.BigDecimal

data class FavoriteBetsState(
    val favoriteBetType: BetSettings.FavoriteBetType,
    val favoriteStakeAbsolute: List<Bet>,
    val favoriteStakePercent: List<Bet>,
    val info: IStringVO?,
    val isBetSettingsPercentAllowed: Boolean,
    val inputType: FavoriteBetInputType,
    val inputFilters: List<InputFilter>
) {
    enum class FavoriteBetInputType {
        INITIAL, VALID, INVALID;
    }

    data class Bet(
        val value: BigDecimal,
        val isValid: Boolean
    )

    companion object {
        /**
         * Starts in ABSOLUTE mode with empty lists and VALID input, and reads only the percent
         * permission from appFeatures.
         */
        fun defaultState(appFeatures: IAppFeatures) =
            FavoriteBetsState(
                favoriteBetType = BetSettings.FavoriteBetType.ABSOLUTE,
                favoriteStakeAbsolute = emptyList(),
                favoriteStakePercent = emptyList(),
                info = null,
                isBetSettingsPercentAllowed = appFeatures.betSettingsPercentAllowed,
                inputType = FavoriteBetInputType.VALID,
                // Limits the length of the entered favorite bet value
                inputFilters = listOf(InputFilter.LengthFilter(13))
            )
    }
}
