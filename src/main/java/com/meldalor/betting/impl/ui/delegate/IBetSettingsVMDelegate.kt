/*
 * Declares the view-model side of bet settings. Settings state, gold bet, dimming option and
 * authorization come out as LiveData, and bet-sell changes come out as a one-shot SingleLiveEvent.
 * UI events go in through handleUiEvent, and the last two methods push changes back.
 */
package com.meldalor.betting.impl.ui.delegate

import androidx.lifecycle.LiveData
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.api.ui.vo.BetSettingsDimmingOptionVO
import com.meldalor.betting.api.ui.vo.FavoriteBetsSettingsVO
import com.meldalor.betting.commons.ui.vo.GoldBetStateVO
import com.meldalor.betting.impl.ui.state.BetSettingsState
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.gojuno.koptional.Optional

interface IBetSettingsVMDelegate {

    val betSettings: LiveData<BetSettingsState>
    val betSellEvent: SingleLiveEvent<BetSellChangeOption>
    fun isUserAuthorized(): LiveData<Boolean>

    /**
     * The gold bet state is wrapped in Optional, so an absent gold bet is an emitted value and not
     * a null.
     */
    val goldBet: LiveData<Optional<GoldBetStateVO>>
    val dimmingOption: LiveData<BetSettingsDimmingOptionVO?>
    fun handleUiEvent(event: InternalBetSettingUIEvent)

    /**
     * The argument defaults to null, so callers may invoke this with no favorites settings at all.
     */
    fun overwriteBetSettingsIfPossible(favoriteBetsSettings: FavoriteBetsSettingsVO? = null)

    fun setNewBetSellChangeOption(option: BetSellChangeOption)
}
