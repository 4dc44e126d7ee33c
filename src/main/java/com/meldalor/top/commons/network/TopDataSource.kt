/*
 * Loads top events and smart filters over HTTP with Retrofit. The init block builds one TopApi
 * proxy. Each public method looks up an endpoint through requireUrl and builds the Retrofit call
 * with the device sysId, the language and the current scopeMarket. It then hands that call and the
 * path to performRequest with a mapper that returns the parsed response unchanged. The two event
 * queries share one endpoint and differ only in selecting by place or by smartFilterId.
 */
package com.meldalor.top.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.loadbalancer.commons.data.UrlWithPath
import com.meldalor.top.commons.network.response.SmartFiltersResponse
import com.meldalor.top.commons.network.response.TopResponse
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

class TopDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val scopeSettingsRepository: IScopeSettingsRepository
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), ITopDataSource {

    private val service: TopApi

    init {
        // Retrofit requires a base URL at build time. Every TopApi method passes its address
        // through @Url, which Retrofit resolves against this base, so an absolute URL replaces it.
        // Subscriptions to the returned Singles run on the io scheduler.
        val builder = Retrofit.Builder().baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        // gson is inherited from BaseDataSource, whose constructor has already run when this init
        // block executes, so it is available here.
        service = builder.build().create(TopApi::class.java)
    }

    private interface TopApi {
        @GET
        fun topEventsByLineType(
            @Url url: String,
            @Query("sysId") sysId: Int,
            @Query("lang") langIso2: String,
            @Query("emptyLiveEvents") emptyLiveEvents: Int,
            @Query("place") place: String,
            @Query("couponNames") couponNames: String,
            @Query("scopeMarket") scopeMarket: Int?
        ): Single<TopResponse>

        @GET
        fun topEventsBySmartID(
            @Url url: String,
            @Query("sysId") sysId: Int,
            @Query("lang") langIso2: String,
            @Query("emptyLiveEvents") emptyLiveEvents: Int,
            @Query("smartFilterId") smartFilterID: Int,
            @Query("couponNames") couponNames: String,
            @Query("scopeMarket") scopeMarket: Int?
        ): Single<TopResponse>

        @GET
        fun smartFilters(
            @Url url: String,
            @Query("sysId") sysId: Int,
            @Query("lang") langIso2: String,
            @Query("scopeMarket") scopeMarket: Int?
        ): Single<SmartFiltersResponse>
    }

    /**
     * Maps to the integer sent as emptyLiveEvents. Both event queries send INCLUDE, which is 1.
     */
    private enum class EmptyLiveEvents(val value: Int) {
        INCLUDE(1), EXCLUDE(0);
    }

    override fun getEventsByLineType(langIso2: String, lineType: LineType):
            Single<FallibleInstance<TopResponse>> {
        // The endpoint is looked up on every call rather than stored, so each request uses
        // whatever address requireUrl returns at that moment.
        val path = requireUrl("line", "line/topEvents3")
        // Retrofit's Rx adapter builds a cold Single, so no request is sent until the result is
        // subscribed. scopeMarket, however, is read now, when the call is built.
        return performRequest(
            urlWithPath = path,
            response = service.topEventsByLineType(
                url = path.fullUrl,
                sysId = deviceInfo.sysId,
                langIso2 = langIso2,
                emptyLiveEvents = EmptyLiveEvents.INCLUDE.value,
                place = lineType.place,
                couponNames = "N",
                scopeMarket = scopeSettingsRepository.scopeMarket
            ),
            mapper = ResponseMapper.Map { it }
        )
    }

    /**
     * Uses the same endpoint and fixed values as getEventsByLineType. The only difference is that
     * smartFilterId replaces place.
     */
    override fun getEventsBySmartFilterId(langIso2: String, smartFilterID: Int):
            Single<FallibleInstance<TopResponse>> {
        val path = requireUrl("line", "line/topEvents3")
        return performRequest(
            urlWithPath = path,
            response = service.topEventsBySmartID(
                url = path.fullUrl,
                sysId = deviceInfo.sysId,
                langIso2 = langIso2,
                emptyLiveEvents = EmptyLiveEvents.INCLUDE.value,
                smartFilterID = smartFilterID,
                couponNames = "N",
                scopeMarket = scopeSettingsRepository.scopeMarket
            ),
            mapper = ResponseMapper.Map { it }
        )
    }

    override fun getSmartFilters(langIso2: String): Single<FallibleInstance<SmartFiltersResponse>> {
        // Uses its own endpoint and sends neither emptyLiveEvents nor couponNames.
        val path = requireUrl("line", "line/smartFilters")
        return performRequest (
            urlWithPath = path,
            response = service.smartFilters(
                url = path.fullUrl,
                sysId = deviceInfo.sysId,
                langIso2 = langIso2,
                scopeMarket = scopeSettingsRepository.scopeMarket
            ),
            mapper = ResponseMapper.Map { it }
        )
    }

}
