/*
 * Settings-screen events, one per control, each carrying that control's new value. They are plain
 * classes, not data classes, so two events holding the same value are not equal.
 */
package com.meldalor.betting.ui.event

import com.meldalor.betting.ui.vo.betsettings.FavoriteBetsSettingsVO
import com.meldalor.core.domain.Amount
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.BetSettings

sealed class InternalBetSettingUIEvent {
    class ApplyChangesTypeChanged(val type: BetChangeSettings.ApplyChangesType) : InternalBetSettingUIEvent()
    class HandicapTotalChangesSwitched(val isEnabled: Boolean) : InternalBetSettingUIEvent()
    class ClearCouponSwitched(val isEnabled: Boolean) : InternalBetSettingUIEvent()
    class FastBetSwitched(val isEnabled: Boolean) : InternalBetSettingUIEvent()
    class FastBetInputChanged(val amount: Amount) : InternalBetSettingUIEvent()
    class UseLastStakeAsDefaultSwitched(val isEnabled: Boolean) : InternalBetSettingUIEvent()
    /**
     * Carries the whole favorite-sums value object rather than the single sum that changed.
     */
    class FavoriteBetSumsChanged (val sums: FavoriteBetsSettingsVO): InternalBetSettingUIEvent()
    class FavoriteBetTypeChanged(val type: BetSettings.FavoriteBetType): InternalBetSettingUIEvent()
}
