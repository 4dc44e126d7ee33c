/*
 * Keeps bet settings and the downgrade-acknowledged flag in two BehaviorRelays. Those relays are
 * seeded from local storage and fed by the Updater and Consumer. Updater writes go to local
 * storage and, for overwriteBetSettings, also to the remote SettingsHandle. They then publish the
 * result through Consumer so that Watcher streams see it. syncBetSettings decides which side wins
 * by asking local storage whether its copy is in sync.
 */
package com.meldalor.betting.domain.controller

import com.meldalor.betting.domain.provider.ILocalPreferencesProvider
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.sdk.SettingsHandle
import com.meldalor.sdk.bet.BetSettings
import com.meldalor.utils.toOptionalSingle
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

class PreferencesController(
    private val settingsHandle: SettingsHandle,
    private val profileWatcher: IProfileController.Watcher,
    private val localPrefsProvider: ILocalPreferencesProvider
): IPreferencesController {

    override val watcher = Watcher()
    override val updater = Updater()
    override val consumer = Consumer()

    /**
     * A null relay value means nothing has been published yet, which differs from a published
     * None.
     */
    private val _rxBetSettings: BehaviorRelay<Optional<BetSettings>> = BehaviorRelay.create()
    private val _rxUserHasAcknowledgedDowngrade: BehaviorRelay<Boolean> = BehaviorRelay.create()

    // Falls back to the locally stored settings until a value has been published
    private val betSettings: BetSettings?
        get() = (_rxBetSettings.value
                ?: getLocalBetSettings(profileWatcher.clientId)
                    .blockingGet())
                .toNullable()

    private fun getLocalBetSettings(clientId: Long?):
            Single<Optional<BetSettings>> {
        // Without a client id, local storage is not queried and None is returned.
        if (clientId == null) {
            return Single.just(None)
        }
        return localPrefsProvider
            .getBetSettings(clientId)
            .toOptionalSingle()
    }

    inner class Watcher: IPreferencesController.Watcher {

        override val betSettings: BetSettings?
            get() = this@PreferencesController.betSettings

        /**
         * The branch is chosen on every access. Until a value is published, subscribers first get
         * one local read for the current client id; take(1) stops later client-id changes from
         * triggering more reads. After that they get the relay's values.
         */
        override val rxBetSettings: Observable<Optional<BetSettings>>
            get() =
                if (_rxBetSettings.value == null) {
                    _rxBetSettings.startWith(
                        profileWatcher
                            .rxClientId
                            .flatMapSingle { getLocalBetSettings(it.toNullable()) }
                            .take(1)
                    )
                } else {
                    _rxBetSettings
                }

        /**
         * concatWith subscribes to the relay only after the stored flag has been emitted. Because
         * the relay replays its latest value, a later subscriber sees true twice once the
         * acknowledgement has been written.
         */
        override val rxUserHasAcknowledgedDowngrade: Observable<Boolean>
            get() =
                localPrefsProvider.userHasAcknowledgedDowngrade()
                    .toObservable()
                    .concatWith(_rxUserHasAcknowledgedDowngrade)
    }

    inner class Updater: IPreferencesController.Updater {

        override fun overwriteLocalBetSettings(clientId: Long, betSettings: BetSettings): Completable =
            localPrefsProvider.updateBetSettings(betSettings, false, clientId)
                .doAfterTerminate { consumer.acceptBetSettings(betSettings) }

        override fun overwriteBetSettings(clientId: Long, betSettings: BetSettings): Completable =
            settingsHandle.updateBetSettings(betSettings)
                .flatMapCompletable { response ->
                    localPrefsProvider.updateBetSettings(betSettings, response.isSuccess, clientId)
                }
                .onErrorResumeNext {
                    Timber.e(it)
                    localPrefsProvider.updateBetSettings(betSettings, false, clientId)
                }
                .doAfterTerminate {
                    consumer.acceptBetSettings(betSettings)
                }

        override fun syncBetSettings(clientId: Long?, remoteBetSettings: BetSettings?): Completable =
            if (remoteBetSettings == null || clientId == null) {
                // Publishes None when either the client id or the remote settings are missing.
                Completable.fromAction {
                    consumer.acceptBetSettings(null)
                }
            } else {
                localPrefsProvider.isBetSettingsInSync(clientId)
                    .flatMapCompletable { isLocalInSync ->
                        if (isLocalInSync) {
                            // A local copy in sync with the server is replaced by the remote
                            // settings. Those are marked in sync and then published.
                            localPrefsProvider.updateBetSettings(remoteBetSettings, true, clientId)
                                .andThen(
                                    Completable.fromAction {
                                        consumer.acceptBetSettings(remoteBetSettings)
                                    }
                                )
                        } else {
                            // A local copy that is not in sync wins: it is pushed to the server
                            // via overwriteBetSettings, which also publishes it.
                            localPrefsProvider.getBetSettings(clientId)
                                .flatMapCompletable { betSettings ->
                                    this@Updater.overwriteBetSettings(clientId, betSettings)
                                }
                        }
                    }
            }

        override fun writeDowngradeAcknowledged(): Completable =
            localPrefsProvider.writeDowngradeAcknowledged()
                .andThen(Completable.fromAction {
                    // Emitting true after the write reaches watchers already past the stored read
                    // in rxUserHasAcknowledgedDowngrade.
                    _rxUserHasAcknowledgedDowngrade.accept(true)
                })
    }

    inner class Consumer: IPreferencesController.Consumer {
        /**
         * Null is published as None, so observers receive an Optional rather than null.
         */
        override fun acceptBetSettings(betSettings: BetSettings?) =
            _rxBetSettings.accept(betSettings.toOptional())
    }

}
