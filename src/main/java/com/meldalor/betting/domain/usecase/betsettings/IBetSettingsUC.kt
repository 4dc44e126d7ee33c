/*
 * Splits the bet-settings use case into a read-only LiveData side and a command side, each
 * obtained through its own factory method.
 */
package com.meldalor.betting.domain.usecase.betsettings

import androidx.lifecycle.LiveData

import com.meldalor.betting.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.ui.vo.betsettings.BetSettingsDimmingOptionVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.betting.ui.vo.betsettings.FavoriteBetsSettingsVO

interface IBetSettingsUC {
    interface Presentation {
        val betSettings: LiveData<BetSettingsVO>
        val isUserAuthorized: LiveData<Boolean>
        val dimmingOption: LiveData<BetSettingsDimmingOptionVO>
    }

    interface Interaction {
        /**
         * The favorite settings argument defaults to null, so callers may invoke this with no
         * arguments.
         */
        fun overwriteBetSettingsIfPossible(favoriteBetsSettings: FavoriteBetsSettingsVO? = null)
        fun handleUiEvent(event: InternalBetSettingUIEvent)
    }

    fun createPresentation(): Presentation
    fun createInteraction(): Interaction
}
