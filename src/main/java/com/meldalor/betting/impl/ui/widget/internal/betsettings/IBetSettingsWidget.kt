/*
 * Declares the contract for a bet settings widget. It is set up with currency, app info and
 * feature dependencies, and reports UI events through one callback. It takes pushed state:
 * authorization, bet settings, gold bet and dimming option. It also exposes the current favorite
 * bet settings as a value object.
 */
package com.meldalor.betting.impl.ui.widget.internal.betsettings

import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.api.ui.vo.BetSettingsDimmingOptionVO
import com.meldalor.betting.api.ui.vo.FavoriteBetsSettingsVO
import com.meldalor.betting.commons.ui.vo.GoldBetStateVO
import com.meldalor.betting.impl.ui.state.BetSettingsState
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.currency.api.domain.ICurrencyFactory

interface IBetSettingsWidget {

    val favoriteBetSettings: FavoriteBetsSettingsVO

    fun init(
        currencyFactory: ICurrencyFactory,
        appMetaInfo: IAppMetaInfo,
        appFeatures: IAppFeatures,
    )

    /**
     * A single function receives every InternalBetSettingUIEvent the widget emits.
     */
    fun setOnEventCallback(callback: (InternalBetSettingUIEvent) -> Unit)

    fun acceptIsUserAuthorized(isAuthorized: Boolean)

    fun acceptBetSettings(betSetVO: BetSettingsState)

    fun acceptGoldBet(goldBetStateVO: GoldBetStateVO?)

    fun acceptDimmingOption(option: BetSettingsDimmingOptionVO)

    fun flushFavoriteBetSettings()

    fun attractAttentionToFavoriteBets()

    fun attractAttentionToGoldBet()

}
