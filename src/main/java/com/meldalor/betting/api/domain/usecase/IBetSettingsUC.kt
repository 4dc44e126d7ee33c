/*
 * Contract for bet-settings logic: UI events enter through handleUiEvent, and settings and dimming
 * view objects, the authorization flag and gold bet state come out as observables.
 */
package com.meldalor.betting.api.domain.usecase

import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.api.ui.vo.BetSettingsDimmingOptionVO
import com.meldalor.betting.api.ui.vo.BetSettingsVO
import com.meldalor.betting.api.ui.vo.FavoriteBetsSettingsVO
import com.meldalor.core.money.api.domain.GoldBet
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface IBetSettingsUC {

    fun handleUiEvent(event: InternalBetSettingUIEvent): Completable

    val rxBetSettings: Observable<BetSettingsVO>
    val rxDimmingOption: Observable<BetSettingsDimmingOptionVO>
    val rxIsUserAuthorized: Observable<Boolean>
    val rxGoldBet: Observable<Optional<GoldBet>>
    /**
     * The argument defaults to null, so callers may pass nothing; the returned Completable signals
     * only whether the overwrite finished or failed.
     */
    fun overwriteBetSettingsIfPossible(favoriteBetsSettings: FavoriteBetsSettingsVO? = null): Completable
}
