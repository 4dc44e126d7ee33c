/*
 * Sends client profile setting changes to a remote clients API as Retrofit POST calls, each
 * wrapped in an RxJava2 Single. Most public update methods turn one setting into a values map
 * using a request-class helper, then pass it to the common-settings or system-settings builder;
 * marketing settings are sent as a DTO instead. Each builder resolves its URL and reads the client
 * id and fsid only when subscribed, and waits for delayUntilAuthorized first. It then hands the
 * Retrofit Single to a UrlExhaustingSingleEmitter along with a callable that rebuilds the same
 * request. Bet settings hit both the common and system endpoints, and their two replies are joined
 * with zip.
 */
package com.meldalor.core.profile.impl.fon.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.profile.impl.fon.network.dto.MarketingSettingsDTO
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientBetSettingsResponse
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileCommonSettingsRequest
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileCommonSettingsResponse
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileMarketingSettingsRequest
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileMarketingSettingsResponse
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileSystemSettingsRequest
import com.meldalor.core.profile.impl.fon.network.query.UpdateClientProfileSystemSettingsResponse
import com.meldalor.core.quotes.api.domain.BetSettings
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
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

class ProfileSettingsDataSource @Inject constructor(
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
), IProfileSettingsDataSource {

    /**
     * Built once in init and shared by every update method; it is assigned there because its
     * Retrofit instance needs the client and gson from the base class.
     */
    private val service: SettingsApi

    init {
        // Each SettingsApi method gets a full URL through @Url, and Retrofit lets an absolute @Url
        // replace the base URL. The localhost base only satisfies the builder's need for one. The
        // call adapter subscribes every call on Schedulers.io(), so the network work runs off the
        // caller's thread.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(this.httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        service = retrofit.create(SettingsApi::class.java)
    }


    /**
     * The nullable lifetime goes to the helper unchanged; the resulting map is sent through the
     * common-settings endpoint.
     */
    override fun updateSessionLifetime(sessionLifetimeMillis: Long?): Single<UpdateClientProfileCommonSettingsResponse> {
        val updateCommonSettingsRequestValues =
            UpdateClientProfileCommonSettingsRequest.createValuesFromSessionLifetimeSetting(
                sessionLifetimeMillis
            )

        return updateCommonSettings(updateCommonSettingsRequestValues)
    }

    /**
     * Wraps the single flag in a values map and sends it through the common-settings endpoint.
     */
    override fun updateHideBetsProfit(hideBetsProfit: Boolean): Single<UpdateClientProfileCommonSettingsResponse> {
        val updateCommonSettingsValues =
            UpdateClientProfileCommonSettingsRequest.createValuesFromHideBetsProfitSetting(
                hideBetsProfit
            )

        return updateCommonSettings(updateCommonSettingsValues)
    }

    /**
     * Sending the request [updateCommonSettings] and
     * [IProfileSettingsDataSource.updateSystemSettings]
     * to send the [BetSettings]
     */
    override fun updateBetSettings(betSettings: BetSettings): Single<UpdateClientBetSettingsResponse> {
        // Neither request starts here; both are cold Singles that begin only when the zipped
        // Single below is subscribed.
        val updateCommonRequest =
            updateCommonSettings(
                UpdateClientProfileCommonSettingsRequest.createValuesFromBetChangeSettings(
                    betSettings
                )
            )

        val updateSystemSettingsRequest =
            updateSystemSettings(
                UpdateClientProfileSystemSettingsRequest.createValuesFromBetChangeSettings(
                    betSettings
                )
            )

        // zip subscribes to both requests and emits a combined response only when both succeed. If
        // either one fails, the result fails and the other is disposed. Each side waits for
        // authorization on its own, so the order of the two HTTP calls is not fixed.
        return Single.zip(
            updateCommonRequest,
            updateSystemSettingsRequest
        ) { commonSettingsResponse, systemSettingsResponse ->
            UpdateClientBetSettingsResponse(
                commonSettingsResponse,
                systemSettingsResponse
            )
        }
    }

    /**
     * The id string goes into the helper as given and is sent through the common-settings
     * endpoint.
     */
    override fun updateLoyaltyHiddenNoticeIds(loyaltyHiddenNoticeIds: String): Single<UpdateClientProfileCommonSettingsResponse> {
        val updateCommonSettingsValues =
            UpdateClientProfileCommonSettingsRequest.createValuesFromLoyaltyHiddenIds(
                loyaltyHiddenNoticeIds
            )

        return updateCommonSettings(updateCommonSettingsValues)
    }

    /**
     * Both lists go to the helper in one map, so deposit and withdrawal sums are updated in one
     * common-settings request.
     */
    override fun updateFavoritePaymentSums(
        depositSums: List<Long>,
        withdrawalSums: List<Long>
    ): Single<UpdateClientProfileCommonSettingsResponse> {
        val updateCommonSettingsValues =
            UpdateClientProfileCommonSettingsRequest.createValuesFavoritePaymentSums(
                depositSums,
                withdrawalSums
            )

        return updateCommonSettings(updateCommonSettingsValues)
    }

    override fun updateSystemSettings(values: Map<String, Any?>): Single<UpdateClientProfileSystemSettingsResponse> {
        // Single.create defers URL lookup and the reads of clientIdOrFail and fsidOrFail until
        // subscription, which happens after delayUntilAuthorized. RxJava2 delivers any exception
        // thrown inside this lambda as the Single's error.
        return Single.create<UpdateClientProfileSystemSettingsResponse> { emitter ->
            val urlProvider = requireUrl("clientsapi", "client/updateClientProfileSystemSettings")

            val request =
                UpdateClientProfileSystemSettingsRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo,
                    values = values
                )

            // The retry callable calls this method again, so a retry builds a new Single. It looks
            // up the URL again, rereads the client id and fsid, and waits for authorization again,
            // instead of replaying this request.
            service
                .updateClientProfileSystemSettings(url = urlProvider.getFullUrl(), request)
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        retryCallable = { updateSystemSettings(values) },
                        emitter = emitter,
                        urlWithPath = urlProvider
                    )
                )
        }.delaySubscription(delayUntilAuthorized)
    }

    /**
     * Follows the same deferred create, retry and authorization-delay pattern as the
     * system-settings call, but sends the DTO as the body instead of a values map.
     */
    override fun updateMarketingSettings(settings: MarketingSettingsDTO): Single<UpdateClientProfileMarketingSettingsResponse> {
        return Single.create<UpdateClientProfileMarketingSettingsResponse> { emitter ->
            val urlProvider = requireUrl("clientsapi", "client/updateClientProfileMarketingSettings")

            val request =
                UpdateClientProfileMarketingSettingsRequest(
                    clientId = clientIdOrFail,
                    fsid = fsidOrFail,
                    deviceInfo = deviceInfo,
                    marketingSettings = settings
                )

            service.updateClientProfileMarketingSettings(urlProvider.getFullUrl(), request)
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        retryCallable = { updateMarketingSettings(settings) },
                        emitter = emitter,
                        urlWithPath = urlProvider
                    )
                )
        }.delaySubscription(
            delayUntilAuthorized
        )
    }


    /**
     * Shared by the session lifetime, hide-profit, loyalty-notice, payment-sum and bet-settings
     * updates. Each caller supplies only its values map, and this method adds the client id, fsid
     * and device info.
     */
    private fun updateCommonSettings(values: Map<String, Any?>): Single<UpdateClientProfileCommonSettingsResponse> {
        return Single.create<UpdateClientProfileCommonSettingsResponse> { emitter ->
            val urlProvider = requireUrl("clientsapi", "client/updateClientProfileCommonSettings")

            val request =
                UpdateClientProfileCommonSettingsRequest(
                    clientIdOrFail,
                    fsidOrFail,
                    deviceInfo,
                    values
                )

            // On retry, the same values map is captured and sent again through a freshly built
            // Single.
            service.updateClientProfileCommonSettings(urlProvider.getFullUrl(), request)
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        retryCallable = { updateCommonSettings(values) },
                        emitter = emitter,
                        urlWithPath = urlProvider
                    )
                )
        }.delaySubscription(
            delayUntilAuthorized
        )
    }

    /**
     * Each POST takes a full URL resolved at call time and a request body that Gson serializes.
     * Each returns a Single that the builders above subscribe to with a
     * UrlExhaustingSingleEmitter.
     */
    private interface SettingsApi {
        @POST
        fun updateClientProfileCommonSettings(
            @Url url: String,
            @Body body: UpdateClientProfileCommonSettingsRequest
        ): Single<UpdateClientProfileCommonSettingsResponse>

        @POST
        fun updateClientProfileMarketingSettings(
            @Url url: String,
            @Body body: UpdateClientProfileMarketingSettingsRequest
        ): Single<UpdateClientProfileMarketingSettingsResponse>

        @POST
        fun updateClientProfileSystemSettings(
            @Url url: String,
            @Body body: UpdateClientProfileSystemSettingsRequest
        ): Single<UpdateClientProfileSystemSettingsResponse>
    }
}
