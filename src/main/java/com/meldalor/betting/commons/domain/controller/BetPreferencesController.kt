/*
 * Keeps the current bet settings in a replaying relay and exposes them through three inner parts
 * that share it: a watcher that reads, an updater that writes to the profile and local storage,
 * and a consumer that publishes. Each write path in the updater ends by calling the consumer,
 * which pushes the value into the relay, so watchers see every change. When the relay has no value
 * yet, reads fall back to local storage for the current client id. Sync uses a local in-sync flag
 * to decide whether the remote or the local settings win.
 */
package com.meldalor.betting.commons.domain.controller

import com.meldalor.betting.api.domain.controller.IBetPreferencesController
import com.meldalor.betting.api.domain.provider.ILocalPreferencesProvider
import com.meldalor.core.commons.ext.flatMapCompletableInstance
import com.meldalor.core.commons.utils.toOptionalSingle
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.quotes.api.domain.BetSettings
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import timber.log.Timber
import java.math.BigDecimal
import javax.inject.Inject

class BetPreferencesController @Inject constructor(
    private val profileSettingsUpdater: IProfileSettingsController.Updater,
    private val profileWatcher: IProfileController.Watcher,
    private val localPrefsProvider: ILocalPreferencesProvider
) : IBetPreferencesController {

    override val watcher = Watcher()
    override val updater = Updater()
    override val consumer = Consumer()

    /**
     * Wraps settings in Optional so that a null can still be published, while an empty relay means
     * nothing has been accepted yet.
     */
    private val _rxBetSettings = BehaviorRelay.create<Optional<BetSettings>>()
    private val _betSettings: BetSettings?
        get() {
            // Falls back to the locally stored settings; a failed read yields null
            val value = _rxBetSettings.value ?: try {
                // blockingGet blocks the calling thread until the local read finishes.
                getLocalBetSettings(profileWatcher.clientId).blockingGet()
            } catch (e: Exception) {
                null
            }
            return value?.toNullable()
        }

    /**
     * With no client id this resolves to None instead of reading storage.
     */
    private fun getLocalBetSettings(clientId: Long?): Single<Optional<BetSettings>> {
        return if (clientId == null) {
            Single.just(None)
        } else {
            localPrefsProvider.getBetSettings(clientId).toOptionalSingle()
        }
    }

    inner class Watcher : IBetPreferencesController.Watcher {
        /**
         * Only the consumer changes this, through the internal setter.
         */
        override var lastKnownStake: BigDecimal? = null
            internal set
        override val betSettings: BetSettings?
            get() = _betSettings
        override val rxBetSettings: Observable<Optional<BetSettings>>
            get() = if (_rxBetSettings.value != null) {
                _rxBetSettings
            } else {
                _rxBetSettings.startWith(
                    profileWatcher.rxClientId
                        .flatMapSingle { clientId -> getLocalBetSettings(clientId.toNullable()) }
                        .take(1)
                )
            }
    }

    inner class Updater : IBetPreferencesController.Updater {

        override fun overwriteLocalBetSettings(
            clientId: Long,
            betSettings: BetSettings?
        ): Completable {
            // The client id is ignored here, so only the in-memory relay changes and storage is
            // left untouched.
            return Completable.fromCallable { consumer.acceptBetSettings(betSettings) }
        }

        override fun overwriteBetSettings(
            clientId: Long,
            betSettings: BetSettings
        ): Completable {
            // The remote profile is written first, and local storage is then written with true or
            // false depending on which branch the result takes. A remote error is logged and falls
            // back to a local write with false. In every case the settings are published after the
            // chain terminates, even if it fails.
            return profileSettingsUpdater.updateBetSettings(betSettings)
                .flatMapCompletableInstance(
                    { localPrefsProvider.updateBetSettings(betSettings, false, clientId) },
                    { localPrefsProvider.updateBetSettings(betSettings, true, clientId) }
                ).onErrorResumeNext {
                    Timber.e(it)
                    localPrefsProvider.updateBetSettings(betSettings, false, clientId)
                }
                .doAfterTerminate { consumer.acceptBetSettings(betSettings) }
        }

        override fun syncBetSettings(
            clientId: Long?,
            remoteBetSettings: BetSettings?
        ): Completable {
            // If either value is missing, the relay is cleared to None and no storage is touched.
            if (remoteBetSettings == null || clientId == null) {
                return Completable.fromAction { consumer.acceptBetSettings(null) }
            }
            return localPrefsProvider.isBetSettingsInSync(clientId)
                .flatMapCompletable { isInSync ->
                    if (isInSync) {
                        // When local data is in sync, the remote settings replace it and are then
                        // published.
                        localPrefsProvider.updateBetSettings(remoteBetSettings, true, clientId)
                            .andThen(
                                Completable.fromAction {
                                    consumer.acceptBetSettings(remoteBetSettings)
                                }
                            )
                    } else {
                        // When local data is out of sync, the stored local settings are uploaded
                        // again, so local wins over remote.
                        localPrefsProvider.getBetSettings(clientId)
                            .flatMapCompletable { overwriteBetSettings(clientId, it) }
                    }
                }
        }
    }

    inner class Consumer : IBetPreferencesController.Consumer {
        override fun acceptBetSettings(betSettings: BetSettings?) {
            _rxBetSettings.accept(betSettings.toOptional())
        }

        override fun acceptLastKnownStake(stake: BigDecimal?) {
            // The stake is assigned only when it differs from the stored value.
            if (stake != watcher.lastKnownStake) {
                watcher.lastKnownStake = stake
            }
        }
    }
}
