/*
 * Turns the restriction flag into a dimming choice: true dims only fast bet, false undims
 * everything.
 */
package com.meldalor.betting.domain.usecase.betsettings

import com.meldalor.betting.ui.vo.betsettings.BetSettingsDimmingOptionVO

import io.reactivex.functions.Function

/**
 * Maps whether betting is restricted into one of [BetSettingsDimmingOptionVO].
 */
internal object DimmingOptionMapper : Function<Boolean, BetSettingsDimmingOptionVO> {
    /**
     * Only these two options are ever produced here.
     */
    override fun apply(isBettingRestricted: Boolean): BetSettingsDimmingOptionVO =
        if (isBettingRestricted) BetSettingsDimmingOptionVO.DimFastBet
        else BetSettingsDimmingOptionVO.UndimAll
}
