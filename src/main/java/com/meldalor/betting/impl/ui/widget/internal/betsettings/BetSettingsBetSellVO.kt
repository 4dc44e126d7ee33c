/*
 * Carries the chosen bet-sell change option and the terms-version flag the bet-sell settings row
 * displays.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import com.meldalor.core.quotes.api.domain.BetSellChangeOption

data class BetSettingsBetSellVO(
    val type: BetSellChangeOption,
    val useBettingTermsV2: Boolean,
)
