/*
 * Contract for the bet settings panel: callers push settings, authorization and dimming in through
 * the accept methods, listen to a single event stream, and read or flush the favorite bet
 * settings.
 */
package com.meldalor.betting.ui.widget.core.betsettings

import com.meldalor.betting.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.ui.vo.betsettings.BetSettingsDimmingOptionVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.betting.ui.vo.betsettings.FavoriteBetsSettingsVO

import io.reactivex.Observable

interface IBetSettingsWidget {
    fun getUiBetSettingsEvent(): Observable<InternalBetSettingUIEvent>

    fun acceptBetSettings(betSetVO: BetSettingsVO)

    fun acceptIsUserAuthorized(isAuthorized: Boolean)

    fun acceptDimmingOption(option: BetSettingsDimmingOptionVO)

    fun getFavoriteBetSettings() : FavoriteBetsSettingsVO

    fun flushFavoriteBetSettings()
}
