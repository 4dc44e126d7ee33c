/*
 * Exposes stored bet settings as streams and snapshots, derives quote-change settings from them,
 * and writes back overrides and the selected bonus free bet. Reads go through the preferences
 * watcher. Writes go first through the updater, then through the consumer. The free bet id is
 * cached in memory in front of an optional data source.
 */
package com.meldalor.betting.commons.domain.usecase.internal.provider.betsettings

import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.usecase.internal.provider.betsettings.IBetSettingsProvider
import com.meldalor.betting.commons.local.IBonusFreeBetForUseDataSource
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.coupon.api.domain.data.BetSettingsState
import com.gojuno.koptional.Optional
import com.jakewharton.rx.replayingShare
import io.reactivex.Completable
import io.reactivex.Observable
import java.math.BigDecimal

internal class BetSettingsProvider(
        sessionWatcher: ISessionController.Watcher,
        private val profileWatcher: IProfileController.Watcher,
        private val betPreferencesWatcher: IBetPreferencesController.Watcher,
        private val betPreferencesConsumer: IBetPreferencesController.Consumer,
        private val betPreferencesUpdater: IBetPreferencesController.Updater,
        private val selectedBonusFreeBetDataSource: IBonusFreeBetForUseDataSource?
) : IBetSettingsProvider {

    /**
     * Passes the watcher's stream through unchanged, so an empty Optional means no settings are
     * stored.
     */
    override val rxBetSettings: Observable<Optional<BetSettings>> = betPreferencesWatcher.rxBetSettings

    // Without stored settings, signed-out users accept all quote changes by default
    override val rxBetChangeSettings: Observable<BetChangeSettings> =
            rxBetSettings.map { it.toNullable()?.betChangeSettings ?: if (sessionWatcher.isSignedIn) BetChangeSettings() else BetChangeSettings(applyChangesType = ApplyQuotesChangesType.ALL) }
                    .replayingShare()

    /**
     * Built on the replaying-shared stream, so all subscribers share one upstream mapping and a
     * late subscriber gets the latest value at once.
     */
    override val rxBetSettingsState: Observable<BetSettingsState> =
            rxBetChangeSettings.map { BetSettingsState(it.applyChangesType) }

    override val betSettings: BetSettings?
        get() = betPreferencesWatcher.betSettings

    /**
     * Replaces only the apply-changes type and keeps every other field of the stored or default
     * settings. Returns an already completed Completable when the type is null or no client id is
     * known.
     */
    override fun overrideApplyChangesType(overriddenApplyChangesType: ApplyQuotesChangesType?): Completable {
        val betSettings = this.betSettings
                ?: BetSettings()
        val profileId = profileWatcher.clientId
        return if (overriddenApplyChangesType == null || profileId == null) Completable.complete()
        else {
            val newBetSettings = BetSettings.Builder(betSettings)
                    .betChangeSettings(betSettings.betChangeSettings.copy(applyChangesType = overriddenApplyChangesType))
                    .build()
            // The local consumer is updated only after the overwrite completes, so a failed
            // overwrite leaves local settings unchanged.
            betPreferencesUpdater.overwriteBetSettings(profileId, newBetSettings)
                    .andThen(Completable.fromAction { betPreferencesConsumer.acceptBetSettings(newBetSettings) })
        }
    }

    override var lastKnownStake: BigDecimal?
        get() = betPreferencesWatcher.lastKnownStake
        set(stake) = betPreferencesConsumer.acceptLastKnownStake(stake)

    /**
     * A null cache means "not yet read", so a null from storage is read again on every get.
     */
    private var bonusFreeBetIdForUseInternal: String? = null

    override var bonusFreeBetIdForUse: String?
        get() {
            if(bonusFreeBetIdForUseInternal == null) {
                bonusFreeBetIdForUseInternal = selectedBonusFreeBetDataSource?.read()
            }
            return bonusFreeBetIdForUseInternal
        }
        set(id) {
            // Updates the cache and the data source together; setting null makes the next get read
            // storage again.
            bonusFreeBetIdForUseInternal = id
            selectedBonusFreeBetDataSource?.write(id)
        }

}
