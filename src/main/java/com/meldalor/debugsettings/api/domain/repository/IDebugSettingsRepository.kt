/*
 * Contract that exposes debug settings as an RxJava stream and lets callers set their availability
 * flag.
 */
package com.meldalor.debugsettings.api.domain.repository

import io.reactivex.Observable

interface IDebugSettingsRepository {
    val rxDebugSettings: Observable<DebugSettings>
    fun setDebugSettingsAvailable(isAvailable: Boolean)
}
