/*
 * Events that a bet settings screen raises when the user changes a setting. Most subclasses carry
 * the new value: a toggle state, an amount, an enum choice or a value object. BetSellClicked
 * carries no value and is a singleton. The subclasses are plain classes, not data classes, so two
 * instances that hold equal values do not compare equal.
 */
package com.meldalor.betting.api.ui.event

import com.meldalor.betting.api.ui.vo.FavoriteBetsSettingsVO
import com.meldalor.core.money.api.domain.Amount
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.quotes.api.domain.BetSettings

sealed class InternalBetSettingUIEvent {

    class ApplyChangesTypeChanged(val type: ApplyQuotesChangesType) : InternalBetSettingUIEvent()

    class HandicapTotalChangesSwitched(val isEnabled: Boolean) : InternalBetSettingUIEvent()

    class ClearCouponSwitched(val isEnabled: Boolean) : InternalBetSettingUIEvent()

    class FastBetSwitched(val isEnabled: Boolean) : InternalBetSettingUIEvent()

    class FastBetInputChanged(val amount: Amount) : InternalBetSettingUIEvent()

    class NewBetSumByPreviousSwitched(val isEnabled: Boolean) : InternalBetSettingUIEvent()

    class FavoriteBetSumsChanged(val sums: FavoriteBetsSettingsVO) : InternalBetSettingUIEvent()

    class FavoriteBetTypeChanged(val type: BetSettings.FavoriteBetType): InternalBetSettingUIEvent()

    object BetSellClicked : InternalBetSettingUIEvent()

    class GoldBetStateChanged(val isOn: Boolean) : InternalBetSettingUIEvent()
}
