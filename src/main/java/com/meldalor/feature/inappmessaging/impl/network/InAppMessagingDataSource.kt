/*
 * Calls the in-app messaging endpoints over HTTP on top of BaseDataSource, using one Retrofit
 * service built when the object is created. Each public method wraps its call in Single.create,
 * resolves the endpoint with requireUrl on subscription and builds a request body from
 * clientIdOrFail, fsidOrFail, deviceInfo and its own arguments. The result goes to a
 * UrlExhaustingSingleEmitter, which receives the outer emitter, the resolved path and a lambda
 * that calls the same public method again with the same arguments. Only the message fetch waits
 * for delayUntilAuthorized.
 */
package com.meldalor.feature.inappmessaging.impl.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.feature.inappmessaging.impl.network.query.GetUnreadMessagesFromVersionRequestBody
import com.meldalor.feature.inappmessaging.impl.network.query.GetUnreadMessagesFromVersionResponse
import com.meldalor.feature.inappmessaging.impl.network.query.MarkMessagesAsReadRequestBody
import com.meldalor.feature.inappmessaging.impl.network.query.MarkMessagesAsReadResponse
import com.meldalor.feature.inappmessaging.impl.network.query.MarkMessagesAsShownRequestBody
import com.meldalor.feature.inappmessaging.impl.network.query.MarkMessagesAsShownResponse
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

/**
 * Only deviceInfo is stored here; the other dependencies go to BaseDataSource, whose
 * httpClientBuilder and gson the service below uses.
 */
class InAppMessagingDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(
    httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock
), IInAppMessagingDataSource {

    private val service: InAppMessagingApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(this.httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build().create(InAppMessagingApi::class.java)

    /**
     * The URL and ids are read inside Single.create, so each subscription looks them up again, and
     * any exception thrown there, such as one from clientIdOrFail, reaches the subscriber as
     * onError. delaySubscription holds the whole block back until delayUntilAuthorized signals.
     */
    override fun getMessagesFromVersion(
        fromVersion: String?,
        maxCount: Int?
    ): Single<GetUnreadMessagesFromVersionResponse> = Single.create<GetUnreadMessagesFromVersionResponse> { emitter ->
        val path = requireUrl("clientsapi", "inAppMessage/getMessagesFromVersion")

        service
            .getMessagesFromVersion(
                path.fullUrl,
                GetUnreadMessagesFromVersionRequestBody(clientIdOrFail, fsidOrFail, deviceInfo, fromVersion, maxCount)
            )
            .subscribe(UrlExhaustingSingleEmitter({ getMessagesFromVersion(fromVersion, maxCount) }, emitter, path))

    }.delaySubscription(delayUntilAuthorized)

    /**
     * Same flow as the fetch, but it is not delayed by delayUntilAuthorized, so it runs as soon as
     * it is subscribed. The list is sent as given; for example, listOf("a", "b") posts one body
     * holding both ids.
     */
    override fun markMessagesAsShown(messageIdList: List<String>): Single<MarkMessagesAsShownResponse> =
        Single.create<MarkMessagesAsShownResponse> { emitter ->
            val path = requireUrl("clientsapi", "inAppMessage/markMessagesAsShown")
            service
                .markMessagesAsShown(
                    path.fullUrl,
                    MarkMessagesAsShownRequestBody(clientIdOrFail, fsidOrFail, deviceInfo, messageIdList)
                )
                .subscribe(
                    UrlExhaustingSingleEmitter({
                        markMessagesAsShown(
                            messageIdList
                        )
                    }, emitter, path)
                )
        }

    /**
     * Identical to markMessagesAsShown except for the path and the request body type.
     */
    override fun markMessagesAsRead(messageIdList: List<String>): Single<MarkMessagesAsReadResponse> =
        Single.create<MarkMessagesAsReadResponse> { emitter ->
            val path = requireUrl("clientsapi", "inAppMessage/markMessagesAsRead")
            service
                .markMessagesAsRead(
                    path.fullUrl,
                    MarkMessagesAsReadRequestBody(clientIdOrFail, fsidOrFail, deviceInfo, messageIdList)
                )
                .subscribe(
                    UrlExhaustingSingleEmitter({
                        markMessagesAsRead(
                            messageIdList
                        )
                    }, emitter, path)
                )
        }

    private interface InAppMessagingApi {

        @POST
        fun getMessagesFromVersion(
            @Url url: String,
            @Body rb: GetUnreadMessagesFromVersionRequestBody
        ): Single<GetUnreadMessagesFromVersionResponse>

        @POST
        fun markMessagesAsShown(
            @Url url: String,
            @Body rb: MarkMessagesAsShownRequestBody
        ): Single<MarkMessagesAsShownResponse>

        @POST
        fun markMessagesAsRead(
            @Url url: String,
            @Body rb: MarkMessagesAsReadRequestBody
        ): Single<MarkMessagesAsReadResponse>
    }
}
