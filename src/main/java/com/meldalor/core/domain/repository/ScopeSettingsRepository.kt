/*
 * Keeps ScopeSettings in a BehaviorRelay seeded from JSON in SharedPreferences, so a value exists
 * before any fetch. fetchScopeSettings maps the SDK response through FetchScopeSettingsMapper.
 * Only when settings are present does it push them into the relay and persist them, so an empty
 * result leaves the earlier settings in place. rxScopeSettings emits only changes, while
 * scopeSettings reads the relay's latest value.
 */
package com.meldalor.core.domain.repository

import android.content.SharedPreferences

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.domain.ScopeSettings
import com.meldalor.core.util.JsonSerializer
import com.meldalor.sdk.SelfHandle
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Completable
import io.reactivex.Observable

class ScopeSettingsRepository constructor(
        private val handle: SelfHandle,
        private val prefs: SharedPreferences,
        private val schedulerProvider: ISchedulerProvider
) : IScopeSettingsRepository {

    companion object {
        private const val KEY_SCOPE_SETTINGS: String = "scope_settings"
    }

    /**
     * The relay is seeded during construction, and createDefault guarantees a value, which the !!
     * in scopeSettings relies on.
     */
    private val _rxScopeSettings: BehaviorRelay<ScopeSettings> = BehaviorRelay.createDefault(readLocallyStoredScopeSettings())

    /**
     * distinctUntilChanged compares with equals, so refetching settings equal to the current ones
     * emits nothing.
     */
    override val rxScopeSettings: Observable<ScopeSettings> = _rxScopeSettings.distinctUntilChanged()

    override val scopeSettings: ScopeSettings
        get() = _rxScopeSettings.value!!

    override fun fetchScopeSettings(): Completable {
        return handle.scopeSettings
                .map(FetchScopeSettingsMapper)
                .doOnSuccess {
                    it.toNullable()?.let {
                        writeLocallyStoredScopeSettings(it)
                    }
                }
                .ignoreElement()
                .subscribeOn(schedulerProvider.ioScheduler)
    }

    private fun writeLocallyStoredScopeSettings(scopeSettings: ScopeSettings) {
        // The relay is updated first, so observers see the new settings at once, while the prefs
        // write through apply() completes asynchronously.
        _rxScopeSettings.accept(scopeSettings)
        prefs.edit()
                .putString(KEY_SCOPE_SETTINGS, JsonSerializer.serialize(scopeSettings))
                .apply()
    }

    private fun readLocallyStoredScopeSettings(): ScopeSettings {
        // ScopeSettings.getDefault() is passed to the deserializer as the fallback value.
        return JsonSerializer.deserialize(ScopeSettings::class.java, prefs.getString(KEY_SCOPE_SETTINGS, ""), ScopeSettings.getDefault())
    }
}
