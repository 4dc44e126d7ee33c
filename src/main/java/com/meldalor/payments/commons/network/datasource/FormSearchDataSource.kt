/*
 * Looks up banks and bank offices through POST calls whose full URL is chosen at call time by
 * requireUrl from the base class. Each public search wraps a private builder that waits for
 * delayUntilAuthorized, resolves the URL, builds a request body with client id, fsid and device
 * info, and subscribes the Retrofit call with a UrlExhaustingSingleEmitter that can restart that
 * same builder. The public layer turns the list into a FallibleInstance and folds any error into
 * FallibleInstance.Error, so callers get a value instead of a failed Single.
 */
package com.meldalor.payments.commons.network.datasource

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.payments.commons.network.dto.BankItemDTO
import com.meldalor.payments.commons.network.dto.OfficeItemDTO
import com.meldalor.payments.commons.network.request.BankSearchRequestBody
import com.meldalor.payments.commons.network.request.OfficeSearchRequestBody
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The OkHttp builder goes to the base class and is also built again below for the Retrofit client,
 * while gson comes from the base class.
 */
internal class FormSearchDataSource(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IFormSearchDataSource {

    // The base URL is a placeholder; every call passes its full URL via @Url
    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(FormSearchApi::class.java)

    /**
     * The list becomes a FallibleInstance through asFallibleInstance, and any error, including one
     * thrown while building the request, is replaced by FallibleInstance.Error, so the returned
     * Single always succeeds.
     */
    override fun searchBanks(query: String): Single<FallibleInstance<List<BankItemDTO>>> =
        searchBanksInternal(query)
            .map(List<BankItemDTO>::asFallibleInstance)
            .onErrorReturn { exception ->
                FallibleInstance.Error(ErrorData.fromException(exception))
            }

    /**
     * The create body runs only after delayUntilAuthorized signals, so the URL, client id and fsid
     * are read at subscription time, not when the Single is built. An exception from requireUrl or
     * the OrFail getters is thrown inside Single.create, which passes it to the emitter as an
     * error.
     */
    private fun searchBanksInternal(query: String): Single<List<BankItemDTO>> =
        Single.create<List<BankItemDTO>> { emitter ->
            val urlWithPath = requireUrl("clientsapi", "account/api/v3/search/banks")
            // retryCallable calls searchBanksInternal again, so a restart repeats the wait, the
            // URL lookup and the id reads instead of reusing this urlWithPath.
            service.searchBanks(
                url = urlWithPath.fullUrl,
                body = BankSearchRequestBody(
                    query = query,
                    clientId = getClientIdOrFail(),
                    fsid = getFsidOrFail(),
                    deviceInfo = deviceInfo
                )
            ).subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { searchBanksInternal(query) },
                    emitter = emitter,
                    urlWithPath = urlWithPath
                )
            )
        }.delaySubscription(delayUntilAuthorized)

    override fun searchOffices(bankId: Int, query: String): Single<FallibleInstance<List<OfficeItemDTO>>> =
        searchOfficesInternal(bankId, query)
            .map(List<OfficeItemDTO>::asFallibleInstance)
            .onErrorReturn { exception ->
                FallibleInstance.Error(ErrorData.fromException(exception))
            }

    /**
     * Same flow as searchBanksInternal with bankId added to the body; the retry closure captures
     * both bankId and query, so a restart sends the same search.
     */
    private fun searchOfficesInternal(bankId: Int, query: String): Single<List<OfficeItemDTO>> =
        Single.create<List<OfficeItemDTO>> { emitter ->
            val urlWithPath = requireUrl("clientsapi", "account/api/v3/search/offices")
            service.searchOffices(
                url = urlWithPath.fullUrl,
                body = OfficeSearchRequestBody(
                    bankId = bankId,
                    query = query,
                    clientId = getClientIdOrFail(),
                    fsid = getFsidOrFail(),
                    deviceInfo = deviceInfo
                )
            ).subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { searchOfficesInternal(bankId, query) },
                    emitter = emitter,
                    urlWithPath = urlWithPath
                )
            )
        }.delaySubscription(delayUntilAuthorized)

    private interface FormSearchApi {

        @POST
        fun searchBanks(
            @Url url: String,
            @Body body: BankSearchRequestBody
        ): Single<List<BankItemDTO>>

        @POST
        fun searchOffices(
            @Url url: String,
            @Body body: OfficeSearchRequestBody
        ): Single<List<OfficeItemDTO>>
    }
}
