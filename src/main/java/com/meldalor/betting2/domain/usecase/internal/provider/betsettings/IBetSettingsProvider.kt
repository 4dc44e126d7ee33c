/*
 * Contract for reading bet settings as a stream of optional values, as a derived change-settings
 * stream, or as a nullable current snapshot.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.betsettings

import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IBetSettingsProvider {
    val rxBetSettings: Observable<Optional<BetSettings>>
    val rxBetChangeSettings: Observable<BetChangeSettings>
    val betSettings: BetSettings?
}
