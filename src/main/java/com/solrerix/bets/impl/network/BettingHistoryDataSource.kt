/*
 * Fetches betting history coupons and bet type dictionaries from the clientsapi service through
 * Retrofit POST calls. Each public method resolves its endpoint with requireUrl. It then hands
 * performRequest an identity response mapper and a lambda, which reads the client id and fsid,
 * builds the request body and calls the private BetsHistoryApi with the url the lambda receives.
 * The three coupon methods share one rule for encoding the bet type filter, while getBetTypes
 * sends a language and version instead. Coupon JSON is parsed through the CouponDTOAdapter
 * registered in createGson.
 */
package com.solrerix.bets.impl.network

import com.solrerix.bets.api.domain.data.BetTypeFilter
import com.solrerix.bets.impl.network.adapter.CouponDTOAdapter
import com.solrerix.bets.impl.network.dto.CouponDTO
import com.solrerix.bets.impl.network.query.GetBetTypesRequest
import com.solrerix.bets.impl.network.query.GetBetTypesResponse
import com.solrerix.bets.impl.network.query.GetCouponsUpdatesRequest
import com.solrerix.bets.impl.network.query.GetCouponsUpdatesResponse
import com.solrerix.bets.impl.network.query.GetLastCouponsRequest
import com.solrerix.bets.impl.network.query.GetLastCouponsResponse
import com.solrerix.bets.impl.network.query.GetPrevCouponsRequest
import com.solrerix.bets.impl.network.query.GetPrevCouponsResponse
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.Gson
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
import javax.inject.Inject

/**
 * deviceInfo is kept as a property, unlike the other injected values, because the request lambdas
 * send both the whole object and its deviceId.
 */
class BettingHistoryDataSource @Inject constructor(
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
), IBettingHistoryDataSource {

    private val service = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(BetsHistoryApi::class.java)

    /**
     * Registers CouponDTOAdapter on the injected builder, so any CouponDTO in a response is read
     * by that adapter and not by Gson's default reflection.
     */
    override fun createGson(gsonBuilder: GsonBuilder): Gson =
            gsonBuilder
                    .registerTypeAdapter(CouponDTO::class.java, CouponDTOAdapter())
                    .create()

    override fun getLastCoupons(betTypesFilter: List<BetTypeFilter>): Single<FallibleInstance<GetLastCouponsResponse>> {
        // requireUrl is given the service name and this method's path from the companion
        // constants.
        val url = requireUrl(SERVICE_RESTRICTED, LAST_COUPONS_METHOD)
        return performRequest(
                url,
                BaseDataSource.ResponseMapper.Map<GetLastCouponsResponse, GetLastCouponsResponse> { it },
        ) {
            // Client id and fsid are read inside the request lambda, each time it runs, and not in
            // the method body.
            val clientId = getClientIdOrFail()
            val fsid = getFsidOrFail()
            val deviceId = deviceInfo.deviceId
            // A single filter is sent as separate betTypeName and betSubTypeId fields, with no
            // list. Two or more filters go as the betTypesFilter list, with both fields null. An
            // empty list leaves all three null. For example, [A] sends A's name and subtype, while
            // [A, B] sends only the list.
            val betTypeName = if (betTypesFilter.size == 1) betTypesFilter.first().betTypeName else null
            val betSubTypeId = if (betTypesFilter.size == 1) betTypesFilter.first().betSubTypeId else null
            val filterList = if (betTypesFilter.size > 1) betTypesFilter else null

            val request = GetLastCouponsRequest(
                    clientId = clientId,
                    fsid = fsid,
                    deviceInfo = deviceInfo,
                    deviceId = deviceId,
                    betTypeName = betTypeName,
                    betSubTypeId = betSubTypeId,
                    betTypesFilter = filterList,
            )
            // it is the url passed to the lambda, used as the @Url of the POST.
            service.getLastCoupons(it, request)
        }
    }

    /**
     * Same flow and filter encoding as getLastCoupons, with lastSequenceId added to the request
     * body unchanged.
     */
    override fun getPrevCoupons(
        lastSequenceId: String,
        betTypesFilter: List<BetTypeFilter>,
    ): Single<FallibleInstance<GetPrevCouponsResponse>> {
        val url = requireUrl(SERVICE_RESTRICTED, PREV_COUPONS_METHOD)
        return performRequest(
                url,
                BaseDataSource.ResponseMapper.Map<GetPrevCouponsResponse, GetPrevCouponsResponse> { it },
        ) {
            val clientId = getClientIdOrFail()
            val fsid = getFsidOrFail()
            val deviceId = deviceInfo.deviceId
            val betTypeName = if (betTypesFilter.size == 1) betTypesFilter.first().betTypeName else null
            val betSubTypeId = if (betTypesFilter.size == 1) betTypesFilter.first().betSubTypeId else null
            val filterList = if (betTypesFilter.size > 1) betTypesFilter else null
            val request = GetPrevCouponsRequest(
                    clientId = clientId,
                    fsid = fsid,
                    deviceInfo = deviceInfo,
                    deviceId = deviceId,
                    lastSequenceId = lastSequenceId,
                    betSubTypeId = betSubTypeId,
                    betTypeName = betTypeName,
                    betTypesFilter = filterList,
            )
            service.getPrevCoupons(it, request)
        }
    }

    /**
     * Same flow and filter encoding as the other coupon calls; both lastMaxLoadedVersion and
     * lastSequenceId go into the request as given.
     */
    override fun getCouponsUpdates(
            lastMaxLoadedVersion: String,
            lastSequenceId: String,
            betTypesFilter: List<BetTypeFilter>
    ): Single<FallibleInstance<GetCouponsUpdatesResponse>> {
        val url = requireUrl(SERVICE_RESTRICTED, UPDATES_COUPONS_METHOD)
        return performRequest(
                url,
                BaseDataSource.ResponseMapper.Map<GetCouponsUpdatesResponse, GetCouponsUpdatesResponse> { it },
        ) {
            val clientId = getClientIdOrFail()
            val fsid = getFsidOrFail()
            val deviceId = deviceInfo.deviceId
            val betTypeName = if (betTypesFilter.size == 1) betTypesFilter.first().betTypeName else null
            val betSubTypeId = if (betTypesFilter.size == 1) betTypesFilter.first().betSubTypeId else null
            val filterList = if (betTypesFilter.size > 1) betTypesFilter else null
            val request = GetCouponsUpdatesRequest(
                    clientId = clientId,
                    fsid = fsid,
                    deviceInfo = deviceInfo,
                    deviceId = deviceId,
                    lastMaxLoadedVersion = lastMaxLoadedVersion,
                    lastSequenceId = lastSequenceId,
                    betTypeName = betTypeName,
                    betSubTypeId = betSubTypeId,
                    betTypesFilter = filterList,
            )
            service.getCouponsUpdates(it, request)
        }
    }

    /**
     * Unlike the coupon calls, it sends no bet type filter; version is passed as the request's
     * fromVersion, and lang is passed as given.
     */
    override fun getBetTypes(lang: String, version: String): Single<FallibleInstance<GetBetTypesResponse>> {
        val url = requireUrl(SERVICE_RESTRICTED, BET_TYPES_METHOD)
        return performRequest(
                url,
                BaseDataSource.ResponseMapper.Map<GetBetTypesResponse, GetBetTypesResponse> { it },
        ) {
            val clientId: Long = getClientIdOrFail()
            val fsid = getFsidOrFail()
            val deviceId = deviceInfo.deviceId
            val request = GetBetTypesRequest(
                    clientId = clientId,
                    fsid = fsid,
                    deviceInfo = deviceInfo,
                    lang = lang,
                    deviceId = deviceId,
                    fromVersion = version,
            )
            service.getBetTypes(it, request)
        }
    }

    /**
     * Retrofit interface behind service: each method POSTs its request as the JSON body to the url
     * passed in and returns a Single of the parsed response.
     */
    private interface BetsHistoryApi {

        @POST
        fun getLastCoupons(@Url url: String, @Body request: GetLastCouponsRequest): Single<GetLastCouponsResponse>

        @POST
        fun getPrevCoupons(@Url url: String, @Body request: GetPrevCouponsRequest): Single<GetPrevCouponsResponse>

        @POST
        fun getCouponsUpdates(@Url url: String, @Body request: GetCouponsUpdatesRequest): Single<GetCouponsUpdatesResponse>

        @POST
        fun getBetTypes(@Url url: String, @Body request: GetBetTypesRequest): Single<GetBetTypesResponse>
    }

    companion object {

        /**
         * Service name handed to requireUrl by every method; the constants below are the paths for
         * each method.
         */
        private const val SERVICE_RESTRICTED = "clientsapi"
        private const val LAST_COUPONS_METHOD = "betsHistory/getLastCoupons"
        private const val PREV_COUPONS_METHOD = "betsHistory/getPrevCoupons"
        private const val UPDATES_COUPONS_METHOD = "betsHistory/getCouponsUpdates"
        private const val BET_TYPES_METHOD = "dictionaries/betsHistoryBetTypeInfo"
    }
}
