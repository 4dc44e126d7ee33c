/*
 * Splits restriction handling into three roles exposed as properties. Updater sends changes and
 * wraps server results in FallibleInstance. Consumer pushes session data in. Watcher exposes
 * current values and Rx streams of restrictions and session data.
 */
package com.meldalor.restrictions.api.fon.domain.controller

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.client.api.domain.data.SelfExclusionPeriod
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.restrictions.api.fon.domain.data.Restriction
import com.gojuno.koptional.Optional

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface IRestrictionsController {
    val updater: Updater
    val consumer: Consumer
    val watcher: Watcher

    interface Updater {
        fun setTimeout(timeOutSeconds: Int? = null): Single<FallibleInstance<BaseResponse>>
        fun setSelfExclusion(period: SelfExclusionPeriod): Single<FallibleInstance<BaseResponse>>
        fun setSelfExclusion(period: SelfExclusionPeriod, reason: String, password: CharArray): Single<FallibleInstance<BaseResponse>>
        /**
         * Completable reports only completion or error, with no value.
         */
        fun syncSessionDuration(): Completable
    }

    interface Consumer {
        fun acceptSessionInfo(sessionInfo: SessionInfo?)
        fun acceptSessionDurationMillis(sessionDurationMillis: Long?)
    }

    interface Watcher {
        /**
         * A synchronous read of the value that rxSessionDurationMillis streams. The stream uses an
         * empty Optional where this property is null.
         */
        val sessionDurationMillis: Long?
        val rxDepositRestrictions: Observable<List<Restriction>>
        val rxWithdrawalRestrictions: Observable<List<Restriction>>
        val rxBetRestrictions: Observable<List<Restriction>>
        val rxAllRestrictions: Observable<List<Restriction>>
        /**
         * An empty Optional in this stream stands for no attributes, since RxJava 2 streams cannot
         * emit null.
         */
        val rxAttributes: Observable<Optional<SessionInfo.Attributes>>
        val rxSessionDurationMillis: Observable<Optional<Long>>
    }
}
