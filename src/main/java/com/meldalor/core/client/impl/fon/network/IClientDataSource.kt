/*
 * Declares the client account calls that ClientDataSource implements, each returning a Single of a
 * FallibleInstance around the response DTO. The two setSelfExclusion overloads differ in whether a
 * reason and a password go with the request. setAvailabilityPeriods answers with the same response
 * type as getAvailabilityPeriods.
 */
package com.meldalor.core.client.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.client.impl.fon.network.dto.PeriodDTO
import com.meldalor.core.client.impl.fon.network.dto.SessionLimitShortDTO
import com.meldalor.core.client.impl.fon.network.query.AcceptRulesResponse
import com.meldalor.core.client.impl.fon.network.query.ClientGetSegmentsResponse
import com.meldalor.core.client.impl.fon.network.query.GetAvailabilityPeriodsResponse
import com.meldalor.core.client.impl.fon.network.query.GetSessionLimitsResponse
import com.meldalor.core.client.impl.fon.network.query.GetVersionsResponse
import com.meldalor.core.client.impl.fon.network.query.SetSelfExclusionResponse
import com.meldalor.core.client.impl.fon.network.query.SetSessionLimitsResponse
import com.meldalor.core.client.impl.fon.network.query.SetTimeoutResponse

import io.reactivex.Single

interface IClientDataSource {

    /**
     * The only call whose client id and fsid are supplied by the caller.
     */
    fun acceptRules(
        rulesVersion: String,
        clientId: Long,
        fsid: String
    ): Single<FallibleInstance<AcceptRulesResponse>>

    /**
     * The default null lets callers omit the timeout. Kotlin keeps defaults on the interface
     * declaration, and overriding methods cannot redeclare them.
     */
    fun setTimeout(timeOutSeconds: Int? = null): Single<FallibleInstance<SetTimeoutResponse>>

    fun setSelfExclusion(period: String): Single<FallibleInstance<SetSelfExclusionResponse>>

    fun setSelfExclusion(
        period: String,
        reason: String,
        password: CharArray
    ): Single<FallibleInstance<SetSelfExclusionResponse>>

    fun getSessionLimits(): Single<FallibleInstance<GetSessionLimitsResponse>>

    fun setSessionLimits(
        limits: List<SessionLimitShortDTO>
    ): Single<FallibleInstance<SetSessionLimitsResponse>>

    fun segments(): Single<FallibleInstance<ClientGetSegmentsResponse>>

    fun versions(): Single<FallibleInstance<GetVersionsResponse>>

    fun getAvailabilityPeriods(): Single<FallibleInstance<GetAvailabilityPeriodsResponse>>

    fun setAvailabilityPeriods(periods: List<PeriodDTO>) : Single<FallibleInstance<GetAvailabilityPeriodsResponse>>
}
