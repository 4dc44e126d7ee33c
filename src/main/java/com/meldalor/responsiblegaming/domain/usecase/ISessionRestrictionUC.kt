/*
 * Contract for session restriction logic: the allowed session length, sign-in session tracking and
 * the session-end timer.
 */
package com.meldalor.responsiblegaming.domain.usecase

import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable

interface ISessionRestrictionUC {

    val rxSessionDurationMillis: Observable<Optional<Long>>

    fun trackGliSession(): Completable

    fun setGliSessionActive(isActive: Boolean)

    fun resetSessionTimer(sessionDurationMillis: Long?)

    fun extendSession()
}
