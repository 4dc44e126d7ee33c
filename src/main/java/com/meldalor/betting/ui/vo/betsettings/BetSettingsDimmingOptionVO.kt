/*
 * Sealed set of dimming choices, where only DimAll carries data: a showDefaultSettings flag.
 */
package com.meldalor.betting.ui.vo.betsettings

sealed class BetSettingsDimmingOptionVO {
    object UndimAll : BetSettingsDimmingOptionVO()
    data class DimAll(val showDefaultSettings: Boolean) : BetSettingsDimmingOptionVO()
    object DimFastBet : BetSettingsDimmingOptionVO()
}
