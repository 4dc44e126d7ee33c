/*
 * Fetches currency rates as a map keyed by string from the clients API, resolving the endpoint URL
 * through the base data source each time the result is subscribed. Retrofit is built with a
 * placeholder base URL because every call passes an absolute @Url. The response is relayed through
 * UrlExhaustingSingleEmitter, which receives the resolved url and this same method as a callback.
 */
package com.meldalor.core.currency.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.currency.network.dto.CurrencyRateDTO
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

@Suppress("DEPRECATION")
internal class CurrencyDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
) : BaseDataSource(
    httpClientBuilder,
    gsonBuilder,
    loadBalancerHolder,
    sessionProxy,
    clock
), ICurrencyDataSource {

    private val service: CurrencyApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(this.httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(CurrencyApi::class.java)

    override fun currencyRates(): Single<Map<String, CurrencyRateDTO>> {
        // Wrapping in Single.create defers the URL lookup until subscription, so each subscriber
        // resolves the endpoint afresh.
        return Single.create { emitter: SingleEmitter<Map<String, CurrencyRateDTO>> ->
            val url = requireUrl("clientsapi", "account/api/v3/currency/ratesToRub")
            service.currencyRates(url.fullUrl, deviceInfo.localeISO2).subscribe(
                UrlExhaustingSingleEmitter(::currencyRates, emitter, url)
            )
        }
    }

    private interface CurrencyApi {
        @GET
        fun currencyRates(
            @Url url: String,
            @Query("lang") langIso3: String
        ): Single<Map<String, CurrencyRateDTO>>
    }
}
