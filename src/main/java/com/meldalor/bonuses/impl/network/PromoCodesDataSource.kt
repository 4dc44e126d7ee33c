/*
 * Sends a promo code to the loyalty/usePromocode endpoint of the clientsapi service and returns
 * the response as an RxJava Single. usePromoCode resolves the URL with requireUrl and builds the
 * body from the client id, fsid, device info and code. It then calls the Retrofit service created
 * at construction. The result goes to UrlExhaustingSingleEmitter, which also receives a callback
 * that repeats the whole call.
 */
package com.meldalor.bonuses.impl.network

import com.meldalor.bonuses.impl.network.query.PromoCodeUseRequest
import com.meldalor.bonuses.impl.network.query.PromoCodeUseResponse
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.loadbalancer.commons.data.UrlWithPath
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

internal class PromoCodesDataSource @Inject constructor(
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
    clock
),
    IPromoCodesDataSource {
    override fun usePromoCode(promoCode: String): Single<PromoCodeUseResponse> {
        // Single.create runs the URL lookup and the id checks on each subscription. If requireUrl
        // or an OrFail getter throws, the subscriber gets the exception through onError.
        return Single.create { emitter ->
            val pathPattern: UrlWithPath = requireUrl("clientsapi", "loyalty/usePromocode")
            val request = PromoCodeUseRequest(
                getClientIdOrFail(),
                getFsidOrFail(),
                deviceInfo,
                promoCode
            )

            // The callback calls usePromoCode again with the same code, which builds a new request
            // and resolves the URL again.
            service.usePromoCode(pathPattern.fullUrl, request)
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { usePromoCode(promoCode) },
                        emitter,
                        pathPattern
                    )
                )
        }
    }

    private interface PromoCodesApi {
        @POST
        fun usePromoCode(@Url url: String, @Body body: PromoCodeUseRequest): Single<PromoCodeUseResponse>
    }

    private val service: PromoCodesApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(PromoCodesApi::class.java)
}
