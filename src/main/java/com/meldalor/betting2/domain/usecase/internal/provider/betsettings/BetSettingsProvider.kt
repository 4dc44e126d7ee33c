/*
 * Exposes bet settings from the preferences watcher as a stream and as a current snapshot, and
 * derives a stream of change-handling settings from that stream. Sign-in state is read from the
 * session watcher each time a settings value arrives, not captured once. The derived stream uses
 * replayingShare, so subscribers share one upstream subscription and a late subscriber gets the
 * last derived value at once.
 */
package com.meldalor.betting2.domain.usecase.internal.provider.betsettings

import com.meldalor.betting.domain.controller.IPreferencesController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.BetSettings
import com.gojuno.koptional.Optional
import com.jakewharton.rx.replayingShare

import io.reactivex.Observable

internal class BetSettingsProvider(
    sessionWatcher: ISessionController.Watcher,
    private val preferencesWatcher: IPreferencesController.Watcher
) : IBetSettingsProvider {

    override val rxBetSettings: Observable<Optional<BetSettings>> = preferencesWatcher.rxBetSettings

    // Falls back to defaults when no stored settings exist; guests accept all changes.
    override val rxBetChangeSettings: Observable<BetChangeSettings> =
        rxBetSettings
            .map { betSettings ->
                when {
                    // Stored change settings take priority over both fallbacks, whatever the
                    // sign-in state.
                    betSettings.toNullable()?.betChangeSettings != null ->
                        betSettings.toNullable()?.betChangeSettings!!
                    // A signed-in user without stored change settings gets the library default.
                    sessionWatcher.isSignedIn ->
                        BetChangeSettings.getDefault()
                    else ->
                        BetChangeSettings.Builder()
                            .applyChangesType(BetChangeSettings.ApplyChangesType.ALL)
                            .build()
                }
            }
            .replayingShare()

    override val betSettings: BetSettings?
        get() = preferencesWatcher.betSettings
}
