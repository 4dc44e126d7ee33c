/*
 * Contract for scope settings and scope market, exposed both as live streams and as current
 * snapshots, with completables that refresh them.
 */
package com.meldalor.core.self.api.domain

import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface IScopeSettingsRepository {
    val rxScopeSettings: Observable<ScopeSettings>
    val rxScopeMarket: Observable<Optional<Int>>

    val scopeSettings: ScopeSettings
    val scopeMarket: Int?

    fun trackScopeMarket(): Completable
    fun fetchScopeSettings(): Completable
}
