/*
 * Groups bet settings with display flags, an optional limits text, and the init pack used to
 * validate and format amounts.
 */
package com.meldalor.betting.api.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.quotes.api.domain.BetSettings

data class BetSettingsVO(val betSettings: BetSettings,
                         val betSettingsPercentAllowed: Boolean,
                         val favoriteBetSettingsVisible: Boolean,
                         val initPackVO: BetSettingsInitPackVO,
                         val limits: IStringVO?,
                         val useBettingTermsV2: Boolean)
