/*
 * Flattens bet settings into fast-bet view state: an enabled flag, a numeric stake, the optional
 * init pack and the betting-terms-version flag, all read from one BetSettingsVO.
 */
package com.meldalor.betting.commons.ui.vo

import com.meldalor.betting.api.ui.vo.BetSettingsInitPackVO
import com.meldalor.betting.api.ui.vo.BetSettingsVO
import com.meldalor.core.quotes.api.domain.BetChangeSettings

data class FastBetVO(
    val isEnabled: Boolean,
    val amount: Double,
    val initPack: BetSettingsInitPackVO? = null,
    val useBettingTermsV2: Boolean
) {
    companion object {
        fun fromBetSettings(vo: BetSettingsVO): FastBetVO {
            val fastBetSettings = vo.betSettings.betChangeSettings.fastBetSettings

            // Only the Enabled variant of fastBetSettings counts as enabled; any other variant
            // makes the safe cast yield null, so amount falls back to 0.0.
            return FastBetVO(
                isEnabled = fastBetSettings is BetChangeSettings.FastBetSettings.Enabled,
                amount = (fastBetSettings as? BetChangeSettings.FastBetSettings.Enabled)
                    ?.stake?.toDouble() ?: 0.0,
                initPack = vo.initPackVO,
                useBettingTermsV2 = vo.useBettingTermsV2
            )
        }
    }
}
