/*
 * Fetches the full link for an alias over HTTP. A Retrofit service is built once from the injected
 * client builder and the base class's gson. It issues a GET carrying the alias and the device
 * sysId. getFullUrl routes that call through the base class's performRequest, which yields the
 * outcome wrapped in FallibleInstance.
 */
package com.meldalor.navigation.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.navigation.commons.network.query.FullUrlResponse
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

/**
 * Сетевой модуль для получения полной ссылки из алиаса
 */
internal class FullUrlDataSource @Inject constructor(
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
), IFullUrlDataSource {

    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(FullUrlApi::class.java)

    override fun getFullUrl(alias: String): Single<FallibleInstance<FullUrlResponse>> {
        val url = requireUrl("clientsapi", "shortLinks/getFull")
        // The mapper lambda returns the parsed response unchanged.
        return performRequest(url, service.getFullUrl(url.fullUrl, alias, deviceInfo.sysId), ResponseMapper.Map { it })
    }

    private interface FullUrlApi {
        @GET
        fun getFullUrl(@Url url: String, @Query("alias") alias: String, @Query("sysId") sysId: Int): Single<FullUrlResponse>
    }


}
