/*
 * Defines a restrictions controller as three role interfaces: a Consumer that takes session
 * duration and session info, an Updater that returns RxJava actions to sync session duration and
 * set a self-exclusion period, and a Watcher that offers current values plus streams of
 * restrictions and session attributes.
 */
package com.meldalor.restriction.domain.controller

import com.meldalor.data.dto.Restriction
import com.meldalor.sdk.SessionInfo
import com.meldalor.sdk.client.SelfExclusionPeriodDTO
import com.meldalor.sdk.client.response.SetSelfExclusionResponse
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IRestrictionsController {
    val consumer: Consumer
    val updater: Updater
    val watcher: Watcher

    interface Consumer {
        fun acceptSessionDurationMillis(sessionDurationMillis: Long?)
        fun acceptSessionInfo(sessionInfo: SessionInfo)
    }

    interface Updater {
        fun syncSessionDuration(): Completable
        fun setSelfExclusion(period: SelfExclusionPeriodDTO): Single<SetSelfExclusionResponse>
    }

    interface Watcher {
        /**
         * The value can be null here, but its stream form wraps it in Optional because RxJava 2
         * observables cannot emit null.
         */
        val sessionDurationMillis: Long?
        val rxSessionDurationMillis: Observable<Optional<Long>>
        val rxAllRestrictions: Observable<List<Restriction>>
        val rxDepositRestrictions: Observable<List<Restriction>>
        val rxBetRestrictions: Observable<List<Restriction>>
        val rxWithdrawalRestrictions: Observable<List<Restriction>>
        val rxAttributes: Observable<Optional<SessionInfo.Attributes>>
    }
}
