/*
 * Pairs the SDK BetSettings with a percent-allowed flag and the init pack.
 */
package com.meldalor.betting.ui.vo.betsettings

import com.meldalor.sdk.bet.BetSettings

data class BetSettingsVO(
    val betSettings: BetSettings,
    val betSettingsPercentAllowed: Boolean,
    val initPackVO: BetSettingsInitPackVO
)
