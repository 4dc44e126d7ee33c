/*
 * Fetches a chat JWT by posting client and device details to a clients API operation, using the
 * HTTP client and Gson supplied through BaseDataSource. The Retrofit service is built once in
 * init. After that, each getToken subscription resolves the token operation URL, builds the
 * request body and posts it, and the call runs on the io scheduler.
 */
package com.meldalor.feature.chat.commons.network.datasource

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.network.api.network.tag.RequestTags
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.feature.chat.commons.network.dto.ZendeskTokenRequest
import com.meldalor.feature.chat.commons.network.dto.ZendeskTokenResponse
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

class ZendeskChatTokenDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
) : BaseDataSource(
    httpClientBuilder = httpClientBuilder,
    gsonBuilder = gsonBuilder,
    loadBalancerHolder = loadBalancerHolder,
    sessionProxy = sessionProxy,
    clock = clock,
), IZendeskChatTokenDataSource {

    /**
     * This Retrofit interface takes the full URL on each call, and its request tags default to
     * null.
     */
    private interface ZendeskChatTokenApi {

        @POST
        fun token(
            @Url url: String,
            @Body params: ZendeskTokenRequest,
            @Tag tags: RequestTags? = null,
        ): Single<ZendeskTokenResponse>
    }

    private val service: ZendeskChatTokenApi

    init {
        // Retrofit requires a base URL, but the absolute @Url given on each call overrides it.
        val builder = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))

        service = builder.build().create(ZendeskChatTokenApi::class.java)
    }

    /**
     * The URL and request body are built inside Single.create, so each subscription reads them
     * afresh, and that subscription first waits for delayUntilAuthorized.
     */
    override fun getToken(): Single<ZendeskTokenResponse> {
        return Single.create<ZendeskTokenResponse> { emitter ->
            val urlWithPath = requireUrl("clientsapi", "account/api/v3/operations/token")
            val tokenPostRequest = ZendeskTokenRequest(getClientIdOrFail(), getFsidOrFail(), deviceInfo)

            // The response goes to UrlExhaustingSingleEmitter together with a reference to this
            // method, the outer emitter and the resolved URL, and no request tags are sent.
            service.token(urlWithPath.fullUrl, tokenPostRequest)
                .subscribe(UrlExhaustingSingleEmitter(::getToken, emitter, urlWithPath))
        }.delaySubscription(delayUntilAuthorized)
    }

}
