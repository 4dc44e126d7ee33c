/*
 * Fetches the pre-match or live event line over HTTP and reports the outcome as a FallibleInstance
 * instead of an Rx error. The init block builds the Retrofit service once from the base class's
 * HTTP client builder and Gson. getLine resolves a URL through requireUrl, sends the request with
 * the device locale and scope market, and turns non-"ok" responses and thrown errors into failed
 * instances. It then subscribes a UrlExhaustingSingleEmitter, giving it the caller's emitter, the
 * URL holder and a lambda that calls getLine again with the same flag.
 */
package com.meldalor.core.sportbook.commons.fullline

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.sportbook.api.fullline.IFullLineDataSource
import com.meldalor.core.sportbook.api.fullline.dto.FullLineResponseDTO
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import java.net.UnknownServiceException
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * httpClientBuilder, gson and requireUrl used below come from BaseDataSource, which receives the
 * builders, load balancer holder, session proxy and clock.
 */
class FullLineDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val scopeSettingsRepository: IScopeSettingsRepository,
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IFullLineDataSource {

    private val service: FullLineApi

    /**
     * The RxJava2 adapter is created with Schedulers.io(), so each request is subscribed on the io
     * scheduler.
     */
    init {
        // The base URL is a placeholder; every request passes its full URL through @Url
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(this.httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        service = retrofit.build().create(FullLineApi::class.java)
    }

    override fun getLine(isLine: Boolean): Single<FallibleInstance<FullLineResponseDTO>> {
        // Single.create defers the work, so every subscription resolves a URL again and issues a
        // new request.
        return Single.create { emitter: SingleEmitter<FallibleInstance<FullLineResponseDTO>> ->
            val lineType = if (isLine) LINE_TYPE else LIVE_TYPE
            val urlHolder = requireUrl("line", "line/$lineType")
            // A response whose result is not exactly "ok" becomes an UnknownServiceException, and
            // request or parse errors are caught by onErrorReturn, so failures reach the emitter
            // as values rather than through onError.
            service.getLine(urlHolder.fullUrl, deviceInfo.localeISO2, scopeSettingsRepository.scopeMarket)
                .map { lineResponse: FullLineResponseDTO ->
                    if (lineResponse.result == "ok") lineResponse.asFallibleInstance()
                    else UnknownServiceException("Api error").asFallibleInstance<FullLineResponseDTO>()
                }
                .onErrorReturn { error -> error.asFallibleInstance() }
                .subscribe(UrlExhaustingSingleEmitter({ getLine(isLine) }, emitter, urlHolder))
        }
    }

    /**
     * Path segments put after "line/": isLine = true requests "line/lineEvents" and false requests
     * "line/liveEvents".
     */
    companion object {
        private const val LINE_TYPE = "lineEvents"
        private const val LIVE_TYPE = "liveEvents"
    }

    /**
     * Retrofit leaves out a query parameter whose value is null, so a missing locale or scope
     * market drops that parameter from the request.
     */
    private interface FullLineApi {
        @GET
        fun getLine(
            @Url url: String?,
            @Query("lang") lang: String?,
            @Query("scopeMarket") scopeMarket: Int?
        ): Single<FullLineResponseDTO>
    }
}
