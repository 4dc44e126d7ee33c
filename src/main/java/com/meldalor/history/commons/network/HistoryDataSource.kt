/*
 * Fetches a client's coupon history over HTTP POST and returns each result as an RxJava Single.
 * Each public method waits for delayUntilAuthorized before subscribing. It then builds a request
 * body from the client id, fsid and device info, and resolves a "clientsapi" URL with requireUrl.
 * Finally it posts through the Retrofit HistoryApi, which init builds once with the base class's
 * gson. Every reply is handed to a UrlExhaustingSingleEmitter together with the resolved URL and a
 * lambda that calls the same public method again.
 */
package com.meldalor.history.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.core.session.api.network.request.BaseVersionRequestBody
import com.meldalor.history.commons.network.response.HistoryCouponsResponse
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
import retrofit2.http.Url

class HistoryDataSource @Inject constructor(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        private val deviceInfo: IDeviceInfo
) : BaseDataSource(
        httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock
), IHistoryDataSource {

    /**
     * Assigned only in init, so it is ready before any public method can be called.
     */
    private val service: HistoryApi

    /**
     * Because of delaySubscription, the create lambda runs only once delayUntilAuthorized signals.
     * That means clientIdOrFail and fsidOrFail are read only then. Anything they throw inside the
     * lambda reaches the subscriber as onError.
     */
    override fun uncalculatedCoupons(): Single<HistoryCouponsResponse> {
        return Single.create<HistoryCouponsResponse> { emitter ->
            val body = BaseRequestBody(clientIdOrFail, fsidOrFail, deviceInfo)
            val remainUrl = requireUrl("clientsapi", "coupon/getUncalculated")

            // The lambda rebuilds the whole Single, so a repeated call waits on authorization
            // again and rebuilds the body and URL.
            service.uncalculatedCoupons(remainUrl.fullUrl, body)
                    .subscribe(UrlExhaustingSingleEmitter({ uncalculatedCoupons() }, emitter, remainUrl))
        }.delaySubscription(delayUntilAuthorized)
    }

    override fun uncalculatedAndLatestCoupons(): Single<HistoryCouponsResponse> {
        return Single.create<HistoryCouponsResponse> { emitter ->
            val body = BaseRequestBody(clientIdOrFail, fsidOrFail, deviceInfo)
            val remainUrl = requireUrl("clientsapi", "coupon/getUncalculatedAndLast")

            service.uncalculatedAndLatestCoupons(remainUrl.fullUrl, body)
                    .subscribe(UrlExhaustingSingleEmitter({ uncalculatedAndLatestCoupons() }, emitter, remainUrl))
        }.delaySubscription(delayUntilAuthorized)
    }

    /**
     * The version goes in a BaseVersionRequestBody, and the repeat lambda reuses that same version
     * string.
     */
    override fun couponsFromVersion(version: String): Single<HistoryCouponsResponse> {
        return Single.create<HistoryCouponsResponse> { emitter ->
            val body = BaseVersionRequestBody(clientIdOrFail, fsidOrFail, deviceInfo, version)
            val remainUrl = requireUrl("clientsapi", "coupon/getFromVersion")

            service.couponsFromVersion(remainUrl.fullUrl, body)
                    .subscribe(UrlExhaustingSingleEmitter({ couponsFromVersion(version) }, emitter, remainUrl))
        }.delaySubscription(delayUntilAuthorized)
    }

    /**
     * The OkHttp client is built from the injected builder here.
     * createWithScheduler(Schedulers.io()) subscribes each Retrofit call on the io scheduler, so
     * the inner subscribe does not run the request on the caller's thread.
     */
    init {
        // The base URL is a placeholder; every call passes its full URL via @Url.
        val retrofit = Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
                )
                .build()

        this.service = retrofit.create(HistoryApi::class.java)

    }

    private interface HistoryApi {

        @POST
        fun uncalculatedCoupons(
                @Url url: String?,
                @Body body: BaseRequestBody
        ): Single<HistoryCouponsResponse>

        @POST
        fun uncalculatedAndLatestCoupons(
                @Url url: String?,
                @Body body: BaseRequestBody
        ): Single<HistoryCouponsResponse>

        @POST
        fun couponsFromVersion(
                @Url url: String?,
                @Body body: BaseVersionRequestBody
        ): Single<HistoryCouponsResponse>
    }

}
