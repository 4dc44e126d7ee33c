/*
 * Stores per-client bet settings and a sync flag in caches obtained from the injected factory, all
 * under one subject with keys suffixed by the client id. Reads return the cached values as Rx
 * streams, and the update writes both entries together.
 */
package com.meldalor.betting.commons.domain.provider

import com.meldalor.betting.api.domain.provider.ILocalPreferencesProvider
import com.meldalor.core.api.data.cashe.ICacheFactory
import com.meldalor.core.quotes.api.domain.BetSettings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class LocalPreferencesProvider @Inject constructor(
    private val cacheFactory: ICacheFactory
) : ILocalPreferencesProvider {

    private companion object {
        @Deprecated("")
        const val CACHE_SUBJECT_BET = "localPreferences"
        @Deprecated("")
        const val CACHE_KEY_IS_BET_SETTINGS_IN_CACHE = "isBetSettingsInSync"
        @Deprecated("")
        const val CACHE_KEY_BET_SETTINGS = "betSettingsDistinct"
    }

    /**
     * A missing flag counts as in sync, so a client with nothing cached reads true.
     */
    override fun isBetSettingsInSync(clientId: Long): Single<Boolean> =
            cacheFactory.getCache<Boolean>(CACHE_SUBJECT_BET, CACHE_KEY_IS_BET_SETTINGS_IN_CACHE + clientId)
                    .read()
                    .switchIfEmpty(Single.just(true))

    /**
     * The key is the constant plus the client id, so client 42 reads "betSettingsDistinct42"; the
     * Maybe completes empty when nothing is cached.
     */
    override fun getBetSettings(clientId: Long): Maybe<BetSettings> =
            cacheFactory.getCache<BetSettings>(CACHE_SUBJECT_BET,
                    CACHE_KEY_BET_SETTINGS + clientId).read()

    override fun updateBetSettings(betSettings: BetSettings, isInSync: Boolean, clientId: Long): Completable {
        makeBetSettingsChangeNotification(betSettings)

        // Both writes run concurrently; the result completes once both finish and fails if either
        // fails.
        return Completable.merge(listOf(
                cacheFactory.getCache<Boolean>(CACHE_SUBJECT_BET,
                        CACHE_KEY_IS_BET_SETTINGS_IN_CACHE + clientId)
                        .write(isInSync, 0L)
                        .ignoreElement(),
                cacheFactory.getCache<BetSettings>(CACHE_SUBJECT_BET,
                        CACHE_KEY_BET_SETTINGS + clientId).write(betSettings, 0L)
                        .ignoreElement()))
    }

    private fun makeBetSettingsChangeNotification(newBetSettings: BetSettings) {
    }
}
