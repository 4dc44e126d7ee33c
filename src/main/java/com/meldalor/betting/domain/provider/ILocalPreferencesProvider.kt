/*
 * Contract for per-client cached bet settings with their sync flag, plus one flag, not tied to a
 * client, recording that a downgrade was acknowledged.
 */
package com.meldalor.betting.domain.provider

import com.meldalor.sdk.bet.BetSettings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ILocalPreferencesProvider {

    fun isBetSettingsInSync(clientId: Long): Single<Boolean>

    fun getBetSettings(clientId: Long): Maybe<BetSettings>

    fun updateBetSettings(betSettings: BetSettings, isInSync: Boolean, clientId: Long): Completable

    fun userHasAcknowledgedDowngrade(): Single<Boolean>

    fun writeDowngradeAcknowledged(): Completable
}
