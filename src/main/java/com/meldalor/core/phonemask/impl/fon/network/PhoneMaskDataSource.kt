/*
 * Fetches the allowed-countries list over HTTP by POSTing an AllowedCountriesRequest to a url
 * resolved on each call. It relies on BaseDataSource for the HTTP client builder, Gson and request
 * handling. A private Retrofit interface is built once at construction from the base class's
 * client builder and Gson, and its calls are subscribed on the io scheduler. getAllowedCountries
 * then hands the resulting Single to performRequest.
 */
package com.meldalor.core.phonemask.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.phonemask.impl.fon.network.query.AllowedCountriesRequest
import com.meldalor.core.phonemask.impl.fon.network.query.AllowedCountriesResponse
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
import retrofit2.http.Url

class PhoneMaskDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    IPhoneMaskDataSource {

    private interface PhoneMaskApi {
        @POST
        fun getAllowedCountries(
            @Url url: String,
            @Body body: AllowedCountriesRequest
        ): Single<AllowedCountriesResponse>
    }

    //-- Retrofit needs a base url; every call passes its full url
    private val service: PhoneMaskApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(this.httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build().create(PhoneMaskApi::class.java)

    override fun getAllowedCountries(): Single<FallibleInstance<AllowedCountriesResponse>> {
        // Resolved on every call from the two keys given, so this class keeps no cached address.
        val url = requireUrl("clientsapi", "getAllowedCountries")

        // Arguments are evaluated right away, so clientIdOrFail and fsidOrFail are read when this
        // method runs, while the Retrofit Single sends the request only once subscribed. The
        // identity mapper passes the response on unchanged.
        return performRequest(
            url,
            service.getAllowedCountries(
                url.getFullUrl(),
                AllowedCountriesRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo
                )
            ),
            BaseDataSource.ResponseMapper.Map<AllowedCountriesResponse, AllowedCountriesResponse> { it }
        )
    }
}
