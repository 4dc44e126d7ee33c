/*
 * Fetches the special tables catalog over HTTP through a Retrofit service built once per instance
 * from the inherited client and Gson settings. getCatalog resolves the endpoint URL with
 * requireUrl and passes it to performRequest along with an identity response mapper. The private
 * Retrofit interface then sends the GET with language and version as query parameters.
 */
package com.meldalor.core.sportbook.commons.network.specialtablescatalog

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.sportbook.commons.network.specialtablescatalog.response.CatalogResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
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
 * Implementation of [ISpecialTablesCatalogDataSource].
 */
class SpecialTablesCatalogDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    ISpecialTablesCatalogDataSource {

    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/") // In client we request with full URL.
        .client(this.httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(SpecialTablesCatalogApi::class.java)

    /**
     * The lambda receives the URL produced by requireUrl, and the mapper passes the
     * CatalogResponse through unchanged.
     */
    override fun getCatalog(
        langIso2: String,
        version: Long
    ): Single<FallibleInstance<CatalogResponse>> =
        performRequest(
            requireUrl("line", "line/factorsCatalog/specialTables"),
            ResponseMapper.Map { it },
        ) { url -> service.catalog(url, langIso2, version) }

    private interface SpecialTablesCatalogApi {

        /**
         * Produces a request such as url?lang=en&version=5, sending version exactly as given,
         * including 0.
         */
        @GET
        fun catalog(
            @Url url: String,
            @Query("lang") langIso2: String,
            @Query("version") version: Long
        ): Single<CatalogResponse>
    }
}
