/*
 * Sends the client account calls as JSON POST requests through one Retrofit proxy created in init.
 * Each method asks requireUrl for the address of a path under the "clientsapi" key and builds a
 * body from the client id, fsid and device info. It then hands that address and the unsubscribed
 * Retrofit Single to performRequest from BaseDataSource. Every call passes an identity mapper and
 * isAuthorizedRequest = true, so the wrapped type callers receive is the decoded response type
 * itself.
 */
package com.meldalor.core.client.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.client.impl.fon.network.dto.PeriodDTO
import com.meldalor.core.client.impl.fon.network.dto.SessionLimitShortDTO
import com.meldalor.core.client.impl.fon.network.query.AcceptRulesRequest
import com.meldalor.core.client.impl.fon.network.query.AcceptRulesResponse
import com.meldalor.core.client.impl.fon.network.query.ClientGetSegmentsRequest
import com.meldalor.core.client.impl.fon.network.query.ClientGetSegmentsResponse
import com.meldalor.core.client.impl.fon.network.query.CountriesDictionaryRequest
import com.meldalor.core.client.impl.fon.network.query.CountriesDictionaryResponse
import com.meldalor.core.client.impl.fon.network.query.GetAvailabilityPeriodsRequest
import com.meldalor.core.client.impl.fon.network.query.GetAvailabilityPeriodsResponse
import com.meldalor.core.client.impl.fon.network.query.GetSessionLimitsRequest
import com.meldalor.core.client.impl.fon.network.query.GetSessionLimitsResponse
import com.meldalor.core.client.impl.fon.network.query.GetVersionsRequest
import com.meldalor.core.client.impl.fon.network.query.GetVersionsResponse
import com.meldalor.core.client.impl.fon.network.query.SetAvailabilityPeriodsRequest
import com.meldalor.core.client.impl.fon.network.query.SetSelfExclusionRequest
import com.meldalor.core.client.impl.fon.network.query.SetSelfExclusionResponse
import com.meldalor.core.client.impl.fon.network.query.SetSessionLimitsRequest
import com.meldalor.core.client.impl.fon.network.query.SetSessionLimitsResponse
import com.meldalor.core.client.impl.fon.network.query.SetTimeoutRequest
import com.meldalor.core.client.impl.fon.network.query.SetTimeoutResponse
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.network.api.network.tag.RequestTag
import com.meldalor.core.network.api.network.tag.RequestTags
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * deviceInfo is the only constructor argument kept as a property, and it is read whenever a
 * request body is built. The other arguments go to BaseDataSource, and httpClientBuilder is also
 * read once in init to build the OkHttp client.
 */
class ClientDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(
    httpClientBuilder,
    gsonBuilder,
    loadBalancerHolder,
    sessionProxy,
    clock,
), IClientDataSource {

    /**
     * Assigned once in init and used by every public method to create its request.
     */
    private val service: ClientApi

    init {
        // Retrofit.Builder will not build without a base URL. Every ClientApi method takes its
        // address through @Url, which Retrofit resolves against this base and which replaces it
        // when absolute. The converter uses the gson inherited from BaseDataSource. The call
        // adapter subscribes each call on the io scheduler, so the HTTP exchange does not run on
        // the subscribing thread.
        val restAdapter = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()

        service = restAdapter.create(ClientApi::class.java)
    }

    /**
     * Unlike the other calls, the client id and fsid come from the caller rather than from
     * clientIdOrFail and fsidOrFail. The body is built as soon as this method runs. The HTTP
     * exchange waits until the returned Single is subscribed, because Retrofit Singles are cold.
     */
    override fun acceptRules(rulesVersion: String, clientId: Long, fsid: String)
    : Single<FallibleInstance<AcceptRulesResponse>> {
        val url = requireUrl("clientsapi", "client/acceptRules")
        return performRequest(
            urlWithPath = url,
            response = service.acceptRules(
                url = url.getFullUrl(),
                body = AcceptRulesRequest(
                    clientId = clientId,
                    fsid = fsid,
                    deviceInfo = deviceInfo,
                    rulesVersion = rulesVersion
                )
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    /**
     * A null timeOutSeconds goes into the body as null. clientIdOrFail and fsidOrFail are read
     * when this method is called, not when the Single is subscribed.
     */
    override fun setTimeout(
        timeOutSeconds: Int?
    ): Single<FallibleInstance<SetTimeoutResponse>> {
        val url = requireUrl("clientsapi", "client/startPlayTimeOut")
        return performRequest(
            urlWithPath = url,
            response = service.setTimeout(
                url = url.getFullUrl(),
                body = SetTimeoutRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo,
                    timeOutSeconds = timeOutSeconds
                )
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    /**
     * Sends a null comment and no request tag, unlike the overload below that shares the same
     * path.
     */
    override fun setSelfExclusion(
        period: String
    ): Single<FallibleInstance<SetSelfExclusionResponse>> {
        val url = requireUrl("clientsapi", "client/setSelfExclusion")
        return performRequest(
            urlWithPath = url,
            response = service.setSelfExclusion(
                url = url.getFullUrl(),
                body = SetSelfExclusionRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo,
                    exclusionTime = period,
                    comment = null
                )
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    override fun setSelfExclusion(
        period: String,
        reason: String,
        password: CharArray
    ): Single<FallibleInstance<SetSelfExclusionResponse>> {
        val url = requireUrl("clientsapi", "client/setSelfExclusion")
        return performRequest(
            urlWithPath = url,
            response = service.setSelfExclusion(
                url = url.getFullUrl(),
                body = SetSelfExclusionRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo,
                    exclusionTime = period,
                    comment = reason,
                ),
                RequestTags(RequestTag.ModifyBody.SignWithPassword(password))
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    /**
     * The body carries only the identity fields and device info, with no limit data.
     */
    override fun getSessionLimits(): Single<FallibleInstance<GetSessionLimitsResponse>> {
        val url = requireUrl("clientsapi", "client/getPlayingTimeLimits")
        return performRequest(
            urlWithPath = url,
            response = service.getSessionLimits(
                url = url.getFullUrl(),
                body = GetSessionLimitsRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    /**
     * The limits list is sent as given, so an empty list still produces a request.
     */
    override fun setSessionLimits(
        limits: List<SessionLimitShortDTO>
    ): Single<FallibleInstance<SetSessionLimitsResponse>> {
        val url = requireUrl("clientsapi", "client/setPlayingTimeLimits")
        return performRequest(
            urlWithPath = url,
            response = service.setSessionLimits(
                url = url.getFullUrl(),
                body = SetSessionLimitsRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo,
                    limits = limits
                )
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    /**
     * This body carries only deviceInfo.sysId instead of the whole device info that the other
     * calls send.
     */
    override fun segments(): Single<FallibleInstance<ClientGetSegmentsResponse>> {
        val url = requireUrl("clientsapi", "client/getSegments")
        return performRequest(
            urlWithPath = url,
            response = service.getSegments(
                url = url.getFullUrl(),
                body = ClientGetSegmentsRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    sysId = deviceInfo.sysId
                )
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    /**
     * Same shape as getSessionLimits: identity fields plus device info, with the response passed
     * through unchanged.
     */
    override fun versions(): Single<FallibleInstance<GetVersionsResponse>> {
        val url = requireUrl("clientsapi", "client/getVersions")
        return performRequest(
            urlWithPath = url,
            response = service.getVersions(
                url = url.getFullUrl(),
                body = GetVersionsRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    /**
     * The response is the type that AvailablePeriodsMapper.map(response) reads to build current
     * and next periods.
     */
    override fun getAvailabilityPeriods(): Single<FallibleInstance<GetAvailabilityPeriodsResponse>> {
        val url = requireUrl("clientsapi", "client/getAvailabilityPeriods")
        return performRequest(
            urlWithPath = url,
            response = service.getAvailabilityPeriods(
                url = url.getFullUrl(),
                body = GetAvailabilityPeriodsRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    /**
     * The reply is decoded as GetAvailabilityPeriodsResponse, the same type the getter returns, so
     * either result can go through AvailablePeriodsMapper. The periods are usually produced by
     * mapAvailablePeriodToPeriodDTOs.
     */
    override fun setAvailabilityPeriods(
        periods: List<PeriodDTO>
    ): Single<FallibleInstance<GetAvailabilityPeriodsResponse>> {
        val url = requireUrl("clientsapi", "client/setAvailabilityPeriods")
        return performRequest(
            urlWithPath = url,
            response = service.setAvailabilityPeriods(
                url = url.getFullUrl(),
                body = SetAvailabilityPeriodsRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo,
                    periods = periods
                )
            ),
            mapper = ResponseMapper.Map { it },
            isAuthorizedRequest = true
        )
    }

    private interface ClientApi {
        @POST
        fun acceptRules(@Url url: String, @Body body: AcceptRulesRequest): Single<AcceptRulesResponse>

        @POST
        fun getCountries(
            @Url url: String,
            @Body body: CountriesDictionaryRequest
        ): Single<CountriesDictionaryResponse>

        @POST
        fun setTimeout(@Url url: String, @Body body: SetTimeoutRequest): Single<SetTimeoutResponse>

        @POST
        fun setSelfExclusion(
            @Url url: String,
            @Body body: SetSelfExclusionRequest
        ): Single<SetSelfExclusionResponse>

        @POST
        fun setSelfExclusion(
            @Url url: String,
            @Body body: SetSelfExclusionRequest,
            @Tag tags: RequestTags
        ): Single<SetSelfExclusionResponse>

        @POST
        fun getSessionLimits(
            @Url url: String, @Body body: GetSessionLimitsRequest
        ): Single<GetSessionLimitsResponse>

        @POST
        fun setSessionLimits(
            @Url url: String, @Body body: SetSessionLimitsRequest
        ): Single<SetSessionLimitsResponse>

        @POST
        fun getSegments(
            @Url url: String, @Body body: ClientGetSegmentsRequest
        ): Single<ClientGetSegmentsResponse>

        @POST
        fun getVersions(
            @Url url: String, @Body body: GetVersionsRequest
        ): Single<GetVersionsResponse>

        @POST
        fun getAvailabilityPeriods(
            @Url url: String, @Body body: GetAvailabilityPeriodsRequest
        ): Single<GetAvailabilityPeriodsResponse>

        /**
         * Declared with the getter's response type, so both endpoints are parsed into the same
         * DTO.
         */
        @POST
        fun setAvailabilityPeriods(
            @Url url: String, @Body body: SetAvailabilityPeriodsRequest
        ): Single<GetAvailabilityPeriodsResponse>
    }
}
