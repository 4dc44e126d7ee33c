/*
 * Groups the current BetSettings, its init pack, the favorite-bet substate and two boolean flags
 * into one value-compared data class.
 */
package com.meldalor.betting.impl.ui.state

import com.meldalor.betting.api.ui.vo.BetSettingsInitPackVO
import com.meldalor.core.quotes.api.domain.BetSettings

data class BetSettingsState(
    val betSettings: BetSettings,
    val initPackVO: BetSettingsInitPackVO,
    val favoriteBetsState: FavoriteBetsState,
    val isFavoriteBetSettingsVisible: Boolean,
    val useBettingTermsV2: Boolean
)
