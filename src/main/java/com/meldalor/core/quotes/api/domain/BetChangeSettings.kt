/*
 * Holds serializable bet-change preferences: fast-bet mode with its stake, hand/total change
 * acceptance, quote-change mode and sell-change option, defaulting to disabled fast bet and UP
 * modes.
 */
package com.meldalor.core.quotes.api.domain

import java.io.Serializable
import java.math.BigDecimal

data class BetChangeSettings(
        val fastBetSettings: FastBetSettings = FastBetSettings.Disabled(),
        val isApplyHandTotalChanges: Boolean = false,
        val applyChangesType: ApplyQuotesChangesType = ApplyQuotesChangesType.UP,
        val betSellChangeOption: BetSellChangeOption = BetSellChangeOption.UP
) : Serializable {

    sealed class FastBetSettings {

        data class Enabled(val stake: BigDecimal) : FastBetSettings()

        /**
         * Unlike Enabled, whose stake is required, Disabled carries an optional stake.
         */
        data class Disabled(val stake: BigDecimal? = null) : FastBetSettings()
    }
}
