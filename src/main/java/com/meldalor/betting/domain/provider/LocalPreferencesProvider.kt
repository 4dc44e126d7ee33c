/*
 * Caches bet settings and a sync flag for each client, keyed by the client id, plus one
 * downgrade-acknowledged flag under its own subject. Saving settings first reconciles the legacy
 * bet change settings held in the provider's local store, then writes the flag and the settings
 * together. Missing flags read as defaults.
 */
package com.meldalor.betting.domain.provider

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.bet.BetSettings
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

class LocalPreferencesProvider(
    private val context: Context,
    private val provider: FonProvider,
    private val cacheFactory: ICacheFactory
) : ILocalPreferencesProvider {

    private companion object {
        private const val CACHE_KEY_IS_BET_SETTINGS_IN_CACHE = "isBetSettingsInSync"
        private const val CACHE_KEY_BET_SETTINGS = "betSettingsDistinct"
        private const val CACHE_SUBJECT_BET = "localPreferences"

        private const val CACHE_KEY_IS_DOWNGRADE_ACKNOWLEDGED = "downgrade_acknowledged"
        private const val CACHE_SUBJECT_DOWNGRADE = "downgrade"
    }

    /**
     * A missing flag counts as in sync. For client 42 the key is isBetSettingsInSync42, the same
     * string updateBetSettings writes.
     */
    override fun isBetSettingsInSync(clientId: Long): Single<Boolean> =
        cacheFactory.getCache<Boolean>(CACHE_SUBJECT_BET, "$CACHE_KEY_IS_BET_SETTINGS_IN_CACHE$clientId")
            .read()
            .switchIfEmpty(Single.just(true))

    /**
     * Completes empty when nothing was saved for this client.
     */
    override fun getBetSettings(clientId: Long): Maybe<BetSettings> =
        cacheFactory.getCache<BetSettings>(CACHE_SUBJECT_BET, "$CACHE_KEY_BET_SETTINGS$clientId")
            .read()

    // Notifies about differing legacy bet change settings, or drops them when they already match
    private fun makeBetSettingsChangeNotification(newBetSettings: BetSettings) {
        // Nothing happens when no legacy settings exist, so once a matching save removes them,
        // later saves skip the comparison.
        if (provider.local().betChangeSettingsExist()) {
            if (provider.local().betChangeSettings() != newBetSettings.betChangeSettings) {
                val intent = Intent("bet_settings_migration_notification")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            } else {
                provider.local().removeBetChangeSettings()
            }
        }
    }

    override fun updateBetSettings(
        betSettings: BetSettings,
        isInSync: Boolean,
        clientId: Long
    ): Completable {
        // Runs when updateBetSettings is called, not on subscription, so the broadcast or removal
        // happens even if the writes never run or fail.
        makeBetSettingsChangeNotification(betSettings)
        // Completes once both writes complete and errors if either fails; the two writes have no
        // set order.
        return Completable.merge(
            listOf(
                cacheFactory.getCache<Boolean>(CACHE_SUBJECT_BET, "$CACHE_KEY_IS_BET_SETTINGS_IN_CACHE$clientId")
                    .write(isInSync, 0L),
                cacheFactory.getCache<BetSettings>(CACHE_SUBJECT_BET, "$CACHE_KEY_BET_SETTINGS$clientId")
                    .write(betSettings, 0L)
            )
        )
    }

    /**
     * Reads false until writeDowngradeAcknowledged stores true; the key has no client suffix, so
     * all clients share it.
     */
    override fun userHasAcknowledgedDowngrade(): Single<Boolean> =
        cacheFactory.getCache<Boolean>(CACHE_SUBJECT_DOWNGRADE, CACHE_KEY_IS_DOWNGRADE_ACKNOWLEDGED)
            .read()
            .switchIfEmpty(Single.just(false))

    override fun writeDowngradeAcknowledged(): Completable =
        cacheFactory.getCache<Boolean>(CACHE_SUBJECT_DOWNGRADE, CACHE_KEY_IS_DOWNGRADE_ACKNOWLEDGED)
            .write(true, 0L)
}
