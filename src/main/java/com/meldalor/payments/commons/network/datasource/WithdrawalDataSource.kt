/*
 * Adds and removes withdrawal favourites by posting a facility id, together with client id, fsid
 * and device info, to endpoints resolved through requireUrl. Both methods follow the same steps:
 * wait for delayUntilAuthorized, resolve the URL, build a FavouriteFacilityRequest, and subscribe
 * the single Retrofit method with a UrlExhaustingSingleEmitter whose retry calls the public method
 * again. Unlike the form search, errors are not folded into a value, so callers receive them as
 * Single errors.
 */
package com.meldalor.payments.commons.network.datasource

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.payments.commons.network.request.BaseResponse
import com.meldalor.payments.commons.network.request.FavouriteFacilityRequest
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

/**
 * Built by injection; the Retrofit service below builds its own client from the same
 * httpClientBuilder passed to the base class.
 */
internal class WithdrawalDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IWithdrawalDataSource {

    // The base URL is a placeholder; every call passes its full URL via @Url
    private val service = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(WithdrawalApi::class.java)

    /**
     * Any exception from requireUrl, getClientIdOrFail or getFsidOrFail is caught by Single.create
     * and emitted as an error. A retry re-enters this public method, so it waits for authorization
     * and resolves the URL again.
     */
    override fun addFacilityToFavourites(facilityId: String): Single<BaseResponse> =
        Single.create<BaseResponse> { emitter ->
            val urlWithPath = requireUrl("clientsapi", "account/api/v3/utils/favorites/withdraw/add")
            service.addToFavourites(
                url = urlWithPath.fullUrl,
                body = FavouriteFacilityRequest(
                    clientId = getClientIdOrFail(),
                    fsid = getFsidOrFail(),
                    deviceInfo = deviceInfo,
                    facilityId = facilityId
                )
            ).subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { addFacilityToFavourites(facilityId) },
                    emitter = emitter,
                    urlWithPath = urlWithPath
                )
            )
        }.delaySubscription(delayUntilAuthorized)

    // Same request shape as adding; only the endpoint differs
    override fun removeFacilityFromFavourites(facilityId: String): Single<BaseResponse> =
        Single.create<BaseResponse> { emitter ->
            val urlWithPath = requireUrl("clientsapi", "account/api/v3/utils/favorites/withdraw/remove")
            // Calling the add method works here because that Retrofit method takes its URL per
            // call, so the remove endpoint is reached only through urlWithPath.
            service.addToFavourites(
                url = urlWithPath.fullUrl,
                body = FavouriteFacilityRequest(
                    clientId = getClientIdOrFail(),
                    fsid = getFsidOrFail(),
                    deviceInfo = deviceInfo,
                    facilityId = facilityId
                )
            ).subscribe(
                UrlExhaustingSingleEmitter(
                    retryCallable = { removeFacilityFromFavourites(facilityId) },
                    emitter = emitter,
                    urlWithPath = urlWithPath
                )
            )
        }.delaySubscription(delayUntilAuthorized)

    private interface WithdrawalApi {

        @POST
        fun addToFavourites(
            @Url url: String,
            @Body body: FavouriteFacilityRequest
        ): Single<BaseResponse>
    }
}
