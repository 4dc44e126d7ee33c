/*
 * Fetches the link to an old account from the clients API through Retrofit. The endpoint is
 * resolved from the inherited data source state on every call, not fixed at build time. The
 * request waits for authorization, then sends the client id, the fsid and the device info. The
 * response goes to UrlExhaustingSingleEmitter, which is given this method, the caller's emitter
 * and the resolved path.
 */
package com.meldalor.operations.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.operations.commons.network.query.OldAccountLinkRequest
import com.meldalor.operations.commons.network.query.OldAccountLinkResponse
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

internal class BysonDataSource @Inject constructor(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IBysonDataSource {

    /**
     * Built once per instance with a placeholder base URL, because each call passes a full URL.
     * Responses are parsed with Gson, and calls are subscribed on the io scheduler.
     * httpClientBuilder.build() makes this service's own OkHttp client from the injected builder.
     */
    private val service: BysonApi = Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build().run { create(BysonApi::class.java) }

    /**
     * Nothing is resolved or sent until subscription, and delaySubscription holds that back until
     * delayUntilAuthorized signals. So clientIdOrFail and fsidOrFail are read only after
     * authorization. If either throws, Single.create delivers the exception to the subscriber as
     * an error. Each new subscription resolves the URL again.
     */
    override fun getOldAccountLink(): Single<OldAccountLinkResponse> = Single
        .create<OldAccountLinkResponse> { emitter ->
            val path = requireUrl("clientsapi", "by/getOldAccountLink")
            service
                    .getOldAccountLink(
                            path.getFullUrl(),
                            OldAccountLinkRequest(
                                    clientIdOrFail,
                                    fsidOrFail,
                                    deviceInfo
                            )
                    ).subscribe(UrlExhaustingSingleEmitter(this::getOldAccountLink, emitter, path))
        }
            .delaySubscription(delayUntilAuthorized)

    private interface BysonApi {
        @POST
        fun getOldAccountLink(@Url url: String, @Body request: OldAccountLinkRequest): Single<OldAccountLinkResponse>
    }
}
