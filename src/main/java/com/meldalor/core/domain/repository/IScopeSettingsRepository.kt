/*
 * Exposes scope settings both synchronously and as a stream, plus a Completable that fetches fresh
 * settings.
 */
package com.meldalor.core.domain.repository

import com.meldalor.core.domain.ScopeSettings

import io.reactivex.Completable
import io.reactivex.Observable

interface IScopeSettingsRepository {
    val rxScopeSettings: Observable<ScopeSettings>
    val scopeSettings: ScopeSettings

    fun fetchScopeSettings(): Completable
}
