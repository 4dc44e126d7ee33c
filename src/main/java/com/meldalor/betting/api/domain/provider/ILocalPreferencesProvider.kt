/*
 * Declares per-client storage of bet settings with a sync flag; reads and writes go through RxJava
 * types keyed by the client id.
 */
package com.meldalor.betting.api.domain.provider

import com.meldalor.core.quotes.api.domain.BetSettings

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ILocalPreferencesProvider {
    fun updateBetSettings(betSettings: BetSettings, isInSync: Boolean, clientId: Long): Completable

    /**
     * Maybe can complete empty, so callers must handle a client with no stored settings.
     */
    fun getBetSettings(clientId: Long): Maybe<BetSettings>

    fun isBetSettingsInSync(clientId: Long): Single<Boolean>
}
