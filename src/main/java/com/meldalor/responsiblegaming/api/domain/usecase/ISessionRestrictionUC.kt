/*
 * Contract for a GLI session: switching it active or inactive, resetting its timer from a
 * duration, observing that duration, checking expiry and extending the session.
 */
package com.meldalor.responsiblegaming.api.domain.usecase

import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface ISessionRestrictionUC {
    fun trackGliSession(): Completable
    fun setGliSessionActive(isActive: Boolean)
    fun resetSessionTimer(sessionDurationMillis: Long?)
    fun getRxSessionDurationMillis(): Observable<Optional<Long>>
    fun isSessionExpired(): Boolean
    fun extendSession()
}
