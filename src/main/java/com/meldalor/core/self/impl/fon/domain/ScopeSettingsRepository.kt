/*
 * Keeps scope settings and scope market in private SharedPreferences and publishes them through
 * relays. fetchScopeSettings pulls settings from the data source, turns zero intervals into null,
 * and writes the result to both the relay and preferences. The relay is seeded from preferences at
 * construction, so readers see the last stored value before any fetch. trackScopeMarket follows
 * sign-in state and resolves a market from the session, the remote source, storage or the app
 * default, then stores and emits it. Both completables do their work on the io scheduler.
 */
package com.meldalor.core.self.impl.fon.domain

import android.content.Context
import android.content.SharedPreferences

import com.solrerix.core.common.ext.fromJsonOrDefault
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.self.api.domain.ScopeSettings
import com.meldalor.core.self.api.network.ISelfDataSource
import com.meldalor.core.session.api.domain.ISessionController
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

internal class ScopeSettingsRepository @Inject constructor(
    context: Context,
    private val sessionWatcher: ISessionController.Watcher,
    private val selfDataSource: ISelfDataSource,
    private val schedulerProvider: ISchedulerProvider,
    private val gson: Gson,
    private val appFeatures: IAppFeatures
) : IScopeSettingsRepository {

    companion object {
        private const val KEY_SCOPE_SETTINGS = "scope_settings"
        private const val KEY_SCOPE_MARKET = "scope_market"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("scope_settings", Context.MODE_PRIVATE)

    /**
     * Seeded from storage, so its value is never null, which the !! in scopeSettings relies on;
     * fromJsonOrDefault falls back to ScopeSettings.default.
     */
    private val _rxScopeSettings = BehaviorRelay.createDefault(readLocallyStoredScopeSettings())
    /**
     * Data-class equality suppresses repeats, so a fetch that returns the same settings notifies
     * no subscriber.
     */
    override val rxScopeSettings: Observable<ScopeSettings> = _rxScopeSettings.distinctUntilChanged()
    /**
     * Created without a seed, so subscribers receive nothing until trackScopeMarket emits its
     * first resolved value.
     */
    override val rxScopeMarket: BehaviorRelay<Optional<Int>> = BehaviorRelay.create()

    override val scopeSettings: ScopeSettings
        get() = _rxScopeSettings.value!!

    override fun fetchScopeSettings(): Completable {
        return selfDataSource.scopeSettings
            .map { response ->
                val fetchedSettings = response.settings?.run {
                    // A zero interval is treated as unset: 0 becomes null, while 30000 stays
                    // 30000. When response.settings is null, nothing is written and the stored
                    // settings stay as they were.
                    ScopeSettings(
                        fullAuthIntervalMillis = fullAuthIntervalMillis.takeIf { it != 0L },
                        inactivityTimeoutMillis = inactivityTimeoutMillis.takeIf { it != 0L },
                        shouldShowLastSignInPopup = shouldShowLastSignInPopup
                    )
                }
                    .toOptional()
                fetchedSettings
            }
            .doOnSuccess {
                it.toNullable()?.let(::writeLocallyStoredScopeSettings)
            }
            .ignoreElement()
            .subscribeOn(schedulerProvider.ioScheduler)
    }

    /**
     * Each sign-in change yields an Optional market. An empty result falls back to the stored
     * market, then to appFeatures.defaultScopeMarket parsed as Int. switchMapSingle discards a
     * still-pending lookup when the state changes again.
     */
    override fun trackScopeMarket(): Completable = sessionWatcher.rxIsSignedIn
        .switchMapSingle { isSignedIn ->
            when {
                // When signed in, the market already in the session is preferred, and the remote
                // source is queried only if that market is null.
                isSignedIn -> {
                    val signInSessionInfo = sessionWatcher.sessionInfo
                    val scopeMarket = signInSessionInfo?.scopeMarket
                    when (scopeMarket) {
                        null -> selfDataSource.myScopeMarket.map<Optional<Int>> {
                            // A missing or non-numeric id gives an empty Optional, which falls
                            // through to the fallbacks.
                            it.scopeMarketId?.toIntOrNull().toOptional()
                        }
                        else -> Single.just(scopeMarket.toOptional())
                    }
                }
                else -> selfDataSource.myScopeMarket.map<Optional<Int>> {
                    val remoteScopeMarket = it.scopeMarketId?.toIntOrNull()
                    remoteScopeMarket.toOptional()
                }
            }
        }
        .map { remoteScopeMarketOpt ->
            remoteScopeMarketOpt.toNullable()?.toOptional()
                ?: readLocallyStoredScopeMarket()?.toOptional()
                ?: appFeatures.defaultScopeMarket?.toIntOrNull().toOptional()
        }
        .onErrorReturnItem(appFeatures.defaultScopeMarket?.toIntOrNull().toOptional())
        .flatMapCompletable { scopeMarketOpt ->
            Completable.fromCallable {
                // An empty result is stored as -1. onErrorReturnItem ends the stream after
                // emitting the app default, so later sign-in changes are no longer tracked.
                writeLocallyStoredScopeMarket(scopeMarketOpt.toNullable())
                rxScopeMarket.accept(scopeMarketOpt)
            }
        }
        .subscribeOn(schedulerProvider.ioScheduler)

    /**
     * Synchronous: the session value comes first, otherwise the stored value; this getter never
     * calls the remote source.
     */
    override val scopeMarket: Int?
        get() = sessionWatcher.signInSessionInfo?.scopeMarket
            ?: readLocallyStoredScopeMarket()

    private fun writeLocallyStoredScopeSettings(scopeSettings: ScopeSettings) {
        // The relay is updated before the asynchronous apply(), so subscribers see the new
        // settings even if the disk write has not finished.
        _rxScopeSettings.accept(scopeSettings)
        prefs.edit().putString(KEY_SCOPE_SETTINGS, gson.toJson(scopeSettings)).apply()
    }

    private fun readLocallyStoredScopeSettings(): ScopeSettings = gson.fromJsonOrDefault(
        json = prefs.getString(KEY_SCOPE_SETTINGS, ""),
        type = ScopeSettings::class.java,
        default = ScopeSettings.default
    )

    // -1 marks that no scope market is stored
    private fun writeLocallyStoredScopeMarket(scopeMarket: Int?) {
        prefs.edit().putInt(KEY_SCOPE_MARKET, scopeMarket ?: -1).apply()
    }

    /**
     * Any negative stored value, including the -1 sentinel, reads as null; a stored 12 reads as
     * 12.
     */
    private fun readLocallyStoredScopeMarket(): Int? = prefs.getInt(KEY_SCOPE_MARKET, -1).takeIf { it >= 0 }
}
