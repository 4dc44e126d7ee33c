/*
 * Holds whether fast bet is on and its stake, optionally with the init pack.
 */
package com.meldalor.betting.ui.vo.betsettings

data class FastBetVO(
    val isEnabled: Boolean,
    val amount: Double,
    val initPack: BetSettingsInitPackVO? = null
) {
    companion object {
        /**
         * Reads both values from betChangeSettings and passes the init pack through, so it is
         * non-null here.
         */
        fun fromBetSettings(vo: BetSettingsVO): FastBetVO {
            return FastBetVO(
                vo.betSettings.betChangeSettings.isFastBetEnabled,
                vo.betSettings.betChangeSettings.fastBetStake,
                vo.initPackVO
            )
        }
    }
}
