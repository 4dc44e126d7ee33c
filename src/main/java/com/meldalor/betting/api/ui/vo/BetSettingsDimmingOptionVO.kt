/*
 * Sealed hierarchy of three dimming options: two data variants carry flags, and the singleton
 * UndimAll carries none.
 */
package com.meldalor.betting.api.ui.vo

sealed class BetSettingsDimmingOptionVO {
    data class DimAll(val showDefaultSettings: Boolean,
                      val useBettingTermsV2: Boolean) : BetSettingsDimmingOptionVO()

    object UndimAll : BetSettingsDimmingOptionVO()

    data class DimFastBet(val useBettingTermsV2: Boolean) : BetSettingsDimmingOptionVO()
}
