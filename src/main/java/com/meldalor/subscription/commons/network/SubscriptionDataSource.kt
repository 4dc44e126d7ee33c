/*
 * Talks to the push-subscription backend over Retrofit, covering device registration and logout,
 * event and coupon subscriptions, push status reports, custom-id publishing and team
 * subscriptions. Each public call wraps its request in Single.create, so the service type, push
 * token and target URL are read at subscription time rather than when the method is called. The
 * push token comes through pushToken(), which turns an empty token source into
 * NoPushTokenException. Request URLs come from requireUrl with a service key and a path, and the
 * finished call is handed to UrlExhaustingSingleEmitter together with a lambda that rebuilds the
 * same call from scratch.
 */
package com.meldalor.subscription.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.push.api.IPushTokenManager
import com.meldalor.core.push.api.models.ServiceType
import com.meldalor.core.push.api.models.getSendableServiceType
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.subscription.api.network.ISubscriptionDataSource
import com.meldalor.subscription.api.network.data.EventSubscriptionTypeModel
import com.meldalor.subscription.api.network.data.PushStatus
import com.meldalor.subscription.commons.network.exception.NoMobileServicesException
import com.meldalor.subscription.commons.network.exception.NoPushTokenException
import com.meldalor.subscription.commons.network.request.PushCustomIdPublishRequest
import com.meldalor.subscription.commons.network.request.PushRegistrationRequest
import com.meldalor.subscription.commons.network.request.PushTeamsSubscriptionRequest
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import javax.inject.Inject

/**
 * The constructor arguments are passed straight to BaseDataSource; only deviceInfo and
 * pushTokenManager are kept for this class's own request building.
 */
class SubscriptionDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo,
    private val pushTokenManager: IPushTokenManager,
) : BaseDataSource(
    httpClientBuilder = httpClientBuilder,
    gsonBuilder = gsonBuilder,
    loadBalancerHolder = loadBalancerHolder,
    sessionProxy = sessionProxy,
    clock = clock
), ISubscriptionDataSource {

    private val service = Retrofit.Builder()
        // dummy
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(SubscriptionApi::class.java)

    /**
     * The token is resolved first and passed on explicitly, so performRegistration does not fetch
     * it a second time.
     */
    override fun register(clientId: Long?) =
        pushToken().flatMap { performRegistration(true, clientId, it, deviceInfo.deviceId) }

    /**
     * Passes a null token, so performRegistration falls back to pushToken().blockingGet() when it
     * is subscribed.
     */
    override fun unregister(clientId: Long?) =
        performRegistration(false, clientId, null, null)

    /**
     * Event calls pass eventId and leave marker null, while coupon calls below do the reverse, so
     * each request carries exactly one of the two.
     */
    override fun subscribeToEvent(eventId: Int, subscriptionType: EventSubscriptionTypeModel) =
        performSubscription(true, eventId, null, subscriptionType)

    override fun unsubscribeFromEvent(eventId: Int) =
        performSubscription(false, eventId, null, null)

    override fun subscribeToCoupon(marker: String) =
        performSubscription(true, null, marker, null)

    override fun unsubscribeFromCoupon(marker: String) =
        performSubscription(false, null, marker, null)

    override fun sendReport(pushId: String, buttonId: String?, status: PushStatus): Single<BaseResponse> =
        Single.create<BaseResponse> {
            // clientId is not a parameter of this method; it is read from a member visible to this
            // class, and Retrofit leaves the clientCode query out when it is null.
            val url = requireUrl("clientsapi", "/mobile/push/status")
            service.sendReport(url.getFullUrl(), pushId, buttonId, clientId, status.jsonValue)
                .subscribe(UrlExhaustingSingleEmitter({ sendReport(pushId, buttonId, status) }, it, url))
        }

    /**
     * The value named deviceId in this lambda is the push token emitted by pushToken().
     */
    override fun publishCustomId(type: String, id: String): Single<BaseResponse> =
        pushToken().flatMap { deviceId ->
            Single.create<BaseResponse> {
                val url = requireUrl("clientsapi", "subscribe/custom")
                val request = PushCustomIdPublishRequest(type, id, deviceId)
                service.publishCustomId(url.getFullUrl(), request)
                    .subscribe(UrlExhaustingSingleEmitter({ publishCustomId(type, id) }, it, url))
            }
        }

    /**
     * Unlike the other calls, the URL is resolved as soon as this method runs, not when the Single
     * is subscribed, and every subscription reuses that same URL.
     */
    override fun subscribeToTeamIds(ids: List<Int>) =
        requireUrl("clientsapi", "mobile/updateTeamsSubscriptions").let { url ->
            pushToken().flatMap { deviceId ->
                val request = PushTeamsSubscriptionRequest(deviceInfo.localeISO2, deviceId, ids)
                // The mapper lambda returns the submitted ids, so a successful call emits the list
                // that was sent rather than anything read from the response.
                performRequest(
                    url,
                    service.performTeamsSubscription(url.getFullUrl(), request),
                    BaseDataSource.ResponseMapper.Map<BaseResponse, List<Int>> { ids }
                )
            }
        }

    /**
     * Handles both registration and logout. The register flag picks the path, and only
     * registration is rejected when no mobile push service is present.
     */
    private fun performRegistration(
        register: Boolean,
        clientId: Long?,
        pushToken: String?,
        mindboxInstallationId: String?
    ): Single<BaseResponse> =
        Single.create<BaseResponse> {
            val serviceType = pushTokenManager.serviceType
            // With ServiceType.None, register=true fails with NoMobileServicesException, while
            // register=false still sends the logout request.
            if (serviceType == ServiceType.None && register) {
                it.onError(NoMobileServicesException())
                return@create
            }

            // The result is nullable, and a null becomes a null serviceType name in the request
            // body.
            val sendableServiceType = serviceType.getSendableServiceType()

            val url = requireUrl(
                "clientsapi",
                if (register) "mobile/push/register" else "mobile/push/logout"
            )

            // blockingGet holds the subscribing thread until a token arrives. If it throws,
            // Single.create catches the error and delivers it to the emitter's onError.
            service.performRegistration(
                url.getFullUrl(),
                PushRegistrationRequest(
                    serviceType = sendableServiceType?.name,
                    token = pushToken ?: pushToken().blockingGet(),
                    mindboxInstallationId = mindboxInstallationId,
                    clientCode = clientId,
                    lang = deviceInfo.localeISO2
                )
            ).subscribe(UrlExhaustingSingleEmitter(
                { performRegistration(register, clientId, pushToken, mindboxInstallationId) },
                it,
                url
            ))
        }

    /**
     * Shares the no-service check and the emitter wiring with performRegistration, but sends its
     * fields as query parameters instead of a JSON body.
     */
    private fun performSubscription(
        subscribe: Boolean,
        eventId: Int?,
        marker: String?,
        subscriptionType: EventSubscriptionTypeModel?
    ): Single<BaseResponse> =
        Single.create<BaseResponse> {
            val serviceType = pushTokenManager.serviceType
            if (serviceType == ServiceType.None && subscribe) {
                it.onError(NoMobileServicesException())
                return@create
            }

            val sendableServiceType = serviceType.getSendableServiceType()

            val url = requireUrl(
                "clientsapi",
                if (subscribe) "mobile/subscribe" else "mobile/unsubscribe"
            )

            // deviceId is filled with the push token, and langIso3 receives the two-letter locale
            // value from deviceInfo.
            service.performSubscription(
                url = url.getFullUrl(),
                platform = "android",
                deviceId = pushToken().blockingGet(),
                eventId = eventId,
                marker = marker,
                type = subscriptionType?.type,
                langIso3 = deviceInfo.localeISO2,
                serviceType = sendableServiceType?.name
            ).subscribe(UrlExhaustingSingleEmitter(
                { performSubscription(subscribe, eventId, marker, subscriptionType) },
                it,
                url
            ))
        }

    /**
     * An empty token source becomes a NoPushTokenException error, so callers get either a token or
     * an error, never an empty completion.
     */
    private fun pushToken() =
        pushTokenManager.pushToken
            .switchIfEmpty(
                SingleSource<String> { observer ->
                    observer.onError(NoPushTokenException())
                }
            )

    private interface SubscriptionApi {
        @GET
        fun performSubscription(
            @Url url: String,
            @Query("platform") platform: String,
            @Query("deviceId") deviceId: String,
            @Query("eventId") eventId: Int?,
            @Query("marker") marker: String?,
            @Query("type") type: String?,
            @Query("lang") langIso3: String,
            @Query("serviceType") serviceType: String?
        ): Single<BaseResponse>

        // Sends the registration request as a JSON body converted with the class's gson instance.
        @POST
        fun performRegistration(
            @Url url: String,
            @Body body: PushRegistrationRequest,
        ): Single<BaseResponse>

        @GET
        fun sendReport(
            @Url url: String,
            @Query("id") pushId: String,
            @Query("buttonId") buttonId: String?,
            @Query("clientCode") clientId: Long?,
            @Query("status") status: String,
        ): Single<BaseResponse>

        @POST
        fun publishCustomId(
            @Url url: String,
            @Body body: PushCustomIdPublishRequest,
        ): Single<BaseResponse>

        @POST
        fun performTeamsSubscription(
            @Url url: String,
            @Body body: PushTeamsSubscriptionRequest
        ): Single<BaseResponse>
    }
}
