/*
 * Exposes bet settings as RxJava streams and as a nullable snapshot, and holds mutable values for
 * a bonus free-bet id and the last known stake.
 */
package com.meldalor.betting.api.domain.usecase.internal.provider.betsettings

import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.coupon.api.domain.data.BetSettingsState
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

import java.math.BigDecimal

interface IBetSettingsProvider {

    val rxBetSettings: Observable<Optional<BetSettings>>

    val rxBetSettingsState: Observable<BetSettingsState>

    val rxBetChangeSettings: Observable<BetChangeSettings>

    /**
     * Read without subscribing; null stands where rxBetSettings would emit an empty Optional.
     */
    val betSettings: BetSettings?

    var bonusFreeBetIdForUse: String?

    fun overrideApplyChangesType(overriddenApplyChangesType: ApplyQuotesChangesType?): Completable

    var lastKnownStake: BigDecimal?
}
