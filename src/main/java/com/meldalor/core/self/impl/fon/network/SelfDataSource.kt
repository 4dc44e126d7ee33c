/*
 * Fetches device identifiers and scope data over HTTP through a Retrofit client built from the
 * injected OkHttp builder and the base class's Gson. Each public method wraps its call in
 * Single.create, so nothing runs until a subscription. On subscription it resolves a URL with
 * requireUrl, using the "clientsapi" key and a name for that method, sends the request and hands
 * the result to a UrlExhaustingSingleEmitter. That emitter gets a callable that re-enters the same
 * public method, which returns a fresh Single that resolves its URL again.
 */
package com.meldalor.core.self.impl.fon.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.network.self.query.GetDeviceIdCookieResponse
import com.meldalor.core.commons.network.self.query.GetDeviceIdResponse
import com.meldalor.core.commons.network.self.query.MyScopeMarketRequest
import com.meldalor.core.commons.network.self.query.MyScopeMarketResponse
import com.meldalor.core.commons.network.self.query.ScopeSettingsRequest
import com.meldalor.core.commons.network.self.query.ScopeSettingsResponse
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.self.api.network.ISelfDataSource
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
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

internal class SelfDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    ISelfDataSource {

    private val service: SelfApi

    init {
        // Retrofit's builder needs a base URL even though every SelfApi method takes its address
        // through @Url: an absolute @Url value replaces this base, and a relative one is resolved
        // against it. The call adapter subscribes each returned Single on the io scheduler.
        service = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(SelfApi::class.java)
    }

    /**
     * Single.create routes any exception that requireUrl throws inside this block to the emitter
     * as an error. The retry callable builds a new Single, so a retried attempt calls requireUrl
     * again rather than reusing this url.
     */
    override fun getDeviceId(): Single<GetDeviceIdResponse> = Single.create<GetDeviceIdResponse> { emitter ->
        val url = requireUrl("clientsapi", "getDeviceId")
        service.getDeviceId(url.fullUrl)
            .subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { getDeviceId() },
                    emitter = emitter,
                    urlWithPath = url
                )
            )
    }

    override fun getDeviceIdCookie(): Single<GetDeviceIdCookieResponse> = Single.create<GetDeviceIdCookieResponse> { emitter ->
        val url = requireUrl("clientsapi", "getDeviceIdCookie")
        service.getDeviceIdCookie(url.fullUrl)
            .subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { getDeviceIdCookie() },
                    emitter = emitter,
                    urlWithPath = url
                )
            )
    }

    override fun getMyScopeMarket(): Single<MyScopeMarketResponse> = Single.create<MyScopeMarketResponse> { emitter ->
        val url = requireUrl("clientsapi", "getMyScopeMarket")
        // The request body reads sysId and localeISO2 from deviceInfo at subscription time, so
        // each subscription or retry sends the values current at that moment.
        service.getMyScopeMarket(url.fullUrl, MyScopeMarketRequest(deviceInfo.sysId, deviceInfo.localeISO2))
            .subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { getMyScopeMarket() },
                    emitter = emitter,
                    urlWithPath = url
                )
            )
    }

    override fun getScopeSettings(): Single<ScopeSettingsResponse> = Single.create<ScopeSettingsResponse> { emitter ->
        val url = requireUrl("clientsapi", "getScopeSettings")
        service.getScopeSettings(url.fullUrl, ScopeSettingsRequest(deviceInfo.sysId, deviceInfo.localeISO2))
            .subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { getScopeSettings() },
                    emitter = emitter,
                    urlWithPath = url
                ),
            )
    }

    /**
     * Retrofit generates the implementation of this interface. The two GET calls send no body,
     * while the POST calls serialize their request objects to JSON with the Gson converter
     * registered above.
     */
    private interface SelfApi {

        @GET
        fun getDeviceId(@Url url: String): Single<GetDeviceIdResponse>

        @GET
        fun getDeviceIdCookie(@Url url: String): Single<GetDeviceIdCookieResponse>

        @POST
        fun getMyScopeMarket(@Url url: String, @Body body: MyScopeMarketRequest): Single<MyScopeMarketResponse>

        @POST
        fun getScopeSettings(
            @Url url: String,
            @Body body: ScopeSettingsRequest
        ): Single<ScopeSettingsResponse>
    }
}
