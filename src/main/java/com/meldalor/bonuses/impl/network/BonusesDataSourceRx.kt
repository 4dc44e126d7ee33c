/*
 * Sends the bonus, free-bet, free-spin, offer and redemption requests as POST calls through a
 * Retrofit service built on the injected OkHttp client and the base class's gson. Each public
 * method resolves a clientsapi address with requireUrl and builds a request body from
 * getClientIdOrFail, getFsidOrFail and the device info. Every method but usePromoCode passes the
 * raw Single to performRequest, which returns a FallibleInstance. usePromoCode instead subscribes
 * itself and forwards the outcome to UrlExhaustingSingleEmitter.
 */
package com.meldalor.bonuses.impl.network

import com.meldalor.bonuses.impl.local.IBonusBetsCache
import com.meldalor.bonuses.impl.network.query.GetAvailableOffersRequest
import com.meldalor.bonuses.impl.network.query.GetAvailableOffersResponse
import com.meldalor.bonuses.impl.network.query.GetBonusesRequest
import com.meldalor.bonuses.impl.network.query.GetBonusesResponse
import com.meldalor.bonuses.impl.network.query.GetFreebetsRequest
import com.meldalor.bonuses.impl.network.query.GetFreebetsResponse
import com.meldalor.bonuses.impl.network.query.GetFreespinsRequest
import com.meldalor.bonuses.impl.network.query.GetFreespinsResponse
import com.meldalor.bonuses.impl.network.query.OfferVersion
import com.meldalor.bonuses.impl.network.query.PromoCodeUseRequest
import com.meldalor.bonuses.impl.network.query.PromoCodeUseResponse
import com.meldalor.bonuses.impl.network.query.UseBonusRequest
import com.meldalor.bonuses.impl.network.query.UseBonusResponse
import com.meldalor.core.api.data.FallibleInstance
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

internal class BonusesDataSourceRx @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val cache: IBonusBetsCache,
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    IBonusesDataSourceRx {

    private interface BonusBetsApi {

        @POST
        fun getFreebets(@Url url: String, @Body body: GetFreebetsRequest): Single<GetFreebetsResponse>

        @POST
        fun getBonuses(@Url url: String, @Body body: GetBonusesRequest): Single<GetBonusesResponse>

        @POST
        fun getFreespins(@Url url: String, @Body body: GetFreespinsRequest): Single<GetFreespinsResponse>

        @POST
        fun getAvailableOffers(@Url url: String, @Body body: GetAvailableOffersRequest): Single<GetAvailableOffersResponse>

        @POST
        fun useBonus(@Url url: String, @Body body: UseBonusRequest): Single<UseBonusResponse>

        @POST
        fun usePromoCode(@Url url: String, @Body body: PromoCodeUseRequest): Single<PromoCodeUseResponse>
    }

    private val service: BonusBetsApi

    init {
        // Retrofit demands a base URL at build time; an absolute @Url passed to a call replaces
        // this base.
        val builder = Retrofit.Builder().baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        service = builder.build().create(BonusBetsApi::class.java)
    }

    override fun getFreeBets(langIso2: String, includeInactive: Boolean): Single<FallibleInstance<GetFreebetsResponse>> =
        getFreebetsInternal(langIso2, includeInactive)

    /**
     * requireUrl and the id lookups run right away when this method is called, not on
     * subscription, so their outcome is fixed before anyone subscribes. The identity mapper hands
     * the response body through to performRequest unchanged.
     */
    override fun getBonuses(langIso2: String): Single<FallibleInstance<GetBonusesResponse>> {
        val path = requireUrl("clientsapi", "client/getBonuses")
        val request = GetBonusesRequest(getClientIdOrFail(), getFsidOrFail(), deviceInfo, langIso2)
        return performRequest(
            path,
            service.getBonuses(path.fullUrl, request),
            ResponseMapper.Map { data -> data },
            true
        )
    }

    /**
     * Same flow as getBonuses, with two fixed request arguments, the string "0" and the number
     * 200, sent on every call.
     */
    override fun getFreespins(langIso2: String): Single<FallibleInstance<GetFreespinsResponse>> {
        val path = requireUrl("clientsapi", "casino/getFreespins")
        val request = GetFreespinsRequest(
            getClientIdOrFail(),
            getFsidOrFail(),
            deviceInfo,
            langIso2,
            "0",
            200
        )
        return performRequest(
            path,
            service.getFreespins(path.fullUrl, request),
            ResponseMapper.Map { data -> data },
            true
        )
    }

    /**
     * offersVersions is passed into the request as given, null included.
     */
    override fun getAvailableOffers(
        langIso2: String,
        offersVersions: List<OfferVersion>?
    ): Single<FallibleInstance<GetAvailableOffersResponse>> {
        val path = requireUrl("clientsapi", "client/getAvailableOffers")
        val request = GetAvailableOffersRequest(
            getClientIdOrFail(),
            getFsidOrFail(),
            deviceInfo,
            langIso2,
            offersVersions
        )
        return performRequest(
            path,
            service.getAvailableOffers(path.fullUrl, request),
            ResponseMapper.Map { data -> data },
            true
        )
    }

    /**
     * Same flow as getBonuses, with rewardID as the extra request field.
     */
    override fun useBonus(rewardID: String): Single<FallibleInstance<UseBonusResponse>> {
        val path = requireUrl("clientsapi", "loyalty/useBonus")
        val request = UseBonusRequest(getClientIdOrFail(), getFsidOrFail(), deviceInfo, rewardID)
        return performRequest(
            path,
            service.useBonus(path.fullUrl, request),
            ResponseMapper.Map { data -> data },
            true
        )
    }

    /**
     * Unlike the other calls, the path and ids are resolved only when the Single is subscribed,
     * and the bare response is emitted without FallibleInstance. The lambda builds a fresh
     * usePromoCode Single, so anything UrlExhaustingSingleEmitter does with it starts over from
     * the path lookup.
     */
    override fun usePromoCode(promoCode: String): Single<PromoCodeUseResponse> = Single
        .create { emitter ->
            val path = requireUrl("clientsapi", "loyalty/usePromocode")
            val request = PromoCodeUseRequest(getClientIdOrFail(), getFsidOrFail(), deviceInfo, promoCode)
            service
                .usePromoCode(path.fullUrl, request)
                .subscribe(UrlExhaustingSingleEmitter(
                    { usePromoCode(promoCode) },
                    emitter,
                    path
                ))
        }

    /**
     * Same flow as getBonuses, with includeInactive added to the request body.
     */
    private fun getFreebetsInternal(langIso2: String, includeInactive: Boolean): Single<FallibleInstance<GetFreebetsResponse>> {
        val path = requireUrl("clientsapi", "client/getFreebets")
        val request = GetFreebetsRequest(getClientIdOrFail(), getFsidOrFail(), deviceInfo, langIso2, includeInactive)
        return performRequest(
            path,
            service.getFreebets(path.fullUrl, request),
            ResponseMapper.Map { data -> data },
            true
        )
    }

}
