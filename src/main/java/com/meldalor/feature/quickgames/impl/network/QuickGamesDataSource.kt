/*
 * Sends the two quick-games requests as JSON POSTs through a Retrofit service, built once per
 * instance from the inherited HTTP client builder and Gson. Each public method wraps its call in
 * Single.create, so nothing is resolved or sent until subscription, and every subscription
 * resolves its URL afresh. The URL comes from requireUrl with "clientsapi" and the endpoint path.
 * The request body carries the product id, the inherited clientId and fsid, and the injected
 * device info. The call is subscribed with a UrlExhaustingSingleEmitter, which also receives the
 * outer emitter, the resolved URL and a lambda that calls the same public method again.
 */
package com.meldalor.feature.quickgames.impl.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.feature.quickgames.impl.network.query.GetLobbyUrlRequest
import com.meldalor.feature.quickgames.impl.network.query.GetLobbyUrlResponse
import com.meldalor.feature.quickgames.impl.network.query.GetQuickGameProductUrlRequest
import com.meldalor.feature.quickgames.impl.network.query.GetQuickGameProductUrlResponse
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

internal class QuickGamesDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IQuickGamesDataSource {

    // The base URL is only a placeholder: every call passes its full URL via @Url
    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(this.httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(
            RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        ).build().create(QuickGamesApi::class.java)

    override fun getLobbyUrl(
        lang: String,
        productId: String
    ): Single<GetLobbyUrlResponse> = Single.create { subscriber ->
        val urlWithPath = requireUrl("clientsapi", "quickGames/getLobbyUrl")

        // The Retrofit adapter was created with Schedulers.io(), so the HTTP call itself runs on
        // the IO scheduler, not on the subscribing thread.
        service.getLobbyUrl(
            urlWithPath.fullUrl,
            GetLobbyUrlRequest(productId, clientId, fsid, deviceInfo)
        ).subscribe(UrlExhaustingSingleEmitter({ getLobbyUrl(lang, productId) }, subscriber, urlWithPath))
    }

    override fun getQuickGameProductUrl(
        lang: String,
        productId: String
    ): Single<GetQuickGameProductUrlResponse> = Single.create { subscriber ->
        val urlWithPath = requireUrl("clientsapi", "quickGames/getProductUrl")

        // Mirrors getLobbyUrl with the product-url path and request type. The lambda re-enters
        // this method, so a repeat attempt goes through requireUrl again.
        service.getQuickGameProductUrl(urlWithPath.fullUrl, GetQuickGameProductUrlRequest(productId, clientId, fsid, deviceInfo)).subscribe(
            UrlExhaustingSingleEmitter({ getQuickGameProductUrl(lang, productId) }, subscriber, urlWithPath))
    }

    /**
     * Every endpoint here is a POST whose JSON body the Gson converter writes from the request
     * object.
     */
    private interface QuickGamesApi {

        @POST
        fun getLobbyUrl(
            @Url url: String,
            @Body body: GetLobbyUrlRequest
        ): Single<GetLobbyUrlResponse>

        @POST
        fun getQuickGameProductUrl(
            @Url url: String,
            @Body body: GetQuickGameProductUrlRequest
        ): Single<GetQuickGameProductUrlResponse>
    }
}
