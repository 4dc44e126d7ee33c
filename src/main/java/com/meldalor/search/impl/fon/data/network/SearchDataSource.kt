/*
 * Runs search queries against the remote line service through a Retrofit client built on the base
 * data source's HTTP client and Gson. Each call resolves the search address through requireUrl and
 * adds the device locale, system id and scope market as query parameters. The response is wrapped
 * into a FallibleInstance.
 */
package com.meldalor.search.impl.fon.data.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.self.api.domain.IScopeSettingsRepository
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.search.api.network.dto.SearchDTO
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

internal class SearchDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val scopeSettingsRepository: IScopeSettingsRepository,
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), ISearchDataSource {

    /**
     * Reads the locale, sysId and scopeMarket on every call, so later changes to the settings
     * apply to the next search. Because onErrorReturn converts upstream errors with
     * asFallibleInstance, failures reach callers as a FallibleInstance value rather than as a
     * Single error.
     */
    override fun search(query: String): Single<FallibleInstance<SearchDTO>> {
        return service.search(
            requireUrl("line", "line/mobile/search").fullUrl,
            query,
            deviceInfo.localeISO2,
            deviceInfo.sysId,
            scopeSettingsRepository.scopeMarket,
        )
            .map { it.asFallibleInstance() }
            .onErrorReturn { it.asFallibleInstance() }
    }

    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(Api::class.java)

    private interface Api {

        // Retrofit leaves out a @Query parameter whose value is null, so a null scopeMarket sends
        // no scopeMarket parameter at all.
        @GET
        fun search(
            @Url url: String,
            @Query("query") query: String,
            @Query("lang") lang: String,
            @Query("sysId") sysId: Int,
            @Query("scopeMarket") scopeMarket: Int?
        ): Single<SearchDTO>
    }
}
