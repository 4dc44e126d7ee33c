/*
 * Contract for client account settings calls: session limits, a timeout, available periods, data
 * versions, segments, self-exclusion and rule acceptance. Every method returns an Rx Single
 * wrapping a FallibleInstance, so nothing runs until a caller subscribes, and the result or
 * failure comes through that wrapper. The @WorkerThread annotation marks the whole interface for
 * use off the main thread.
 */
package com.meldalor.core.client.api.domain

import androidx.annotation.WorkerThread

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.client.api.domain.data.AvailablePeriod
import com.meldalor.core.client.api.domain.data.AvailablePeriods
import com.meldalor.core.client.api.domain.data.DataVersions
import com.meldalor.core.client.api.domain.data.SelfExclusionPeriod
import com.meldalor.core.client.api.domain.data.SessionLimit
import com.meldalor.core.client.api.domain.data.SessionLimitShort
import com.meldalor.core.session.api.network.response.BaseResponse

import io.reactivex.Single

@WorkerThread
interface IClientController {

    /**
     * Takes short limit entries and yields the full SessionLimit list.
     */
    fun setSessionLimits(limits: List<SessionLimitShort>): Single<FallibleInstance<List<SessionLimit>>>

    fun getSessionLimits(): Single<FallibleInstance<List<SessionLimit>>>

    /**
     * Timeout in seconds; callers may omit it, which passes null.
     */
    fun setTimeout(timeOutSeconds: Int? = null): Single<FallibleInstance<BaseResponse>>

    fun setAvailablePeriods(periods: List<AvailablePeriod>): Single<FallibleInstance<AvailablePeriods>>

    fun getAvailablePeriods(): Single<FallibleInstance<AvailablePeriods>>

    fun getVersions(): Single<FallibleInstance<DataVersions>>

    fun getSegments(): Single<FallibleInstance<Set<String>>>

    fun setSelfExclusion(period: SelfExclusionPeriod): Single<FallibleInstance<BaseResponse>>

    /**
     * Overload adding a reason and the password that signs the request; a CharArray can be wiped after use.
     */
    fun setSelfExclusion(
            period: SelfExclusionPeriod,
            reason: String,
            password: CharArray
    ): Single<FallibleInstance<BaseResponse>>

    fun acceptRules(rulesVersion: String, clientId: Long, fsid: String): Single<FallibleInstance<BaseResponse>>
}
