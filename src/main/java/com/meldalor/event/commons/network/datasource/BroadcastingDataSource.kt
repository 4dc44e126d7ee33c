/*
 * Fetches player data for an event and provider by POSTing a GetPlayerRequest through Retrofit,
 * then turns the response into a video or audio stream bundle. Both public methods build the same
 * request, report error codes to analytics, and map the response inside the returned Single, so
 * any exception thrown while mapping reaches subscribers as an error. Video extraction may also
 * fetch a provider translation URL synchronously through a lazily built GenericDataSource.
 */
package com.meldalor.event.commons.network.datasource

import android.net.Uri

import com.meldalor.analytics.api.domain.ProductAnalyticEvent
import com.meldalor.analytics.api.domain.controller.IAnalyticsController
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.converter.IJSONConverter
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.event.commons.exception.BroadcastBalanceException
import com.meldalor.event.commons.exception.BroadcastGeoRestrictedException
import com.meldalor.event.commons.exception.BroadcastUnknownStatusException
import com.meldalor.event.commons.exception.NoBroadcastUriException
import com.meldalor.event.commons.network.data.AudioStreamBundle
import com.meldalor.event.commons.network.data.StreamSource
import com.meldalor.event.commons.network.data.StreamType
import com.meldalor.event.commons.network.data.VideoStreamBundle
import com.meldalor.event.commons.network.query.GetPlayerRequest
import com.meldalor.event.commons.network.query.GetPlayerResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient

import org.w3c.dom.Element

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class BroadcastingDataSource @Inject constructor(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock,
        private val deviceInfo: IDeviceInfo,
        jsonConverter: IJSONConverter,
        private val analyticsController: IAnalyticsController
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IBroadcastingDataSource {

    /**
     * Built only on first access, which happens only when a video response reaches the translation
     * URL branch; it gets its own OkHttpClient from the injected builder.
     */
    private val genericHandle: GenericDataSource by lazy { GenericDataSource(httpClientBuilder.build(), jsonConverter) }

    private interface BroadcastingApi {
        @POST fun getPlayer(@Url url: String, @Body requestBody: GetPlayerRequest): Single<GetPlayerResponse>
    }

    private val service: BroadcastingApi
    init {
        // Responses are decoded with the inherited gson, and calls are subscribed on the io
        // scheduler, so the map steps below run off the caller's thread.
        val builder = Retrofit.Builder()
                                .baseUrl("http://localhost/")
                                .client(httpClientBuilder.build())
                                .addConverterFactory(GsonConverterFactory.create(gson))
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))

        this.service = builder.build().create(BroadcastingApi::class.java)
    }

    /**
     * Builds the player request and maps the response to a VideoStreamBundle; a missing
     * showOnStart becomes false.
     */
    override fun videoStreamBundle(eventId: Long, providerId: Int): Single<VideoStreamBundle> {
        val body = GetPlayerRequest(
                sysId = deviceInfo.sysId,
                eventId = eventId,
                providerId = providerId,
                lang = deviceInfo.localeISO2,
                clientId = clientId,
                fsid = fsid,
                playerAutoshow = true
        )
        return service.getPlayer(requireUrl("clientsapi", "session/fonTv/getPlayer").fullUrl, body)
                .map {
                    // Either code triggers the analytics event, even when a usable URL is found
                    // afterwards, and the mapping then carries on.
                    if (it.errorCode != null || it.logicErrorCode != null) {
                        analyticsController.sendProductEvent(ProductAnalyticEvent.TranslationError(providerId, it.errorCode, it.logicErrorCode))
                    }
                    VideoStreamBundle(extractVideoStreamSource(it, providerId), it.showOnStart ?: false)
                }
    }

    /**
     * Sends the same request as videoStreamBundle but needs only one URL, so no provider-specific
     * fetch happens here.
     */
    override fun audioStreamBundle(eventId: Long, providerId: Int): Single<AudioStreamBundle> {
        val body = GetPlayerRequest(
                sysId = deviceInfo.sysId,
                eventId = eventId,
                providerId = providerId,
                lang = deviceInfo.localeISO2,
                clientId = clientId,
                fsid = fsid,
                playerAutoshow = true
        )
        return service.getPlayer(requireUrl("clientsapi", "session/fonTv/getPlayer").fullUrl, body)
                .map {
                    if (it.errorCode != null || it.logicErrorCode != null) {
                        analyticsController.sendProductEvent(ProductAnalyticEvent.TranslationError(providerId, it.errorCode, it.logicErrorCode))
                    }
                    // audioUrl is preferred over streamUrl; if both are null, the thrown
                    // NoBroadcastUriException fails the Single.
                    val uri = Uri.parse(it.audioUrl ?: it.streamUrl ?: throw NoBroadcastUriException())
                    val show = it.showOnStart ?: false
                    AudioStreamBundle(uri, show)
                }
    }

    /**
     * Picks the first usable source in a fixed order: a non-empty streamUrl as HLS, then
     * translationUrl when providerId is positive, then url as WEB, and only then the error fields.
     * For example, an empty streamUrl with a translationUrl and providerId 0 skips the provider
     * branch and returns WEB if url is set.
     */
    private fun extractVideoStreamSource(response: GetPlayerResponse, providerId: Int): StreamSource {
        if (!response.streamUrl.isNullOrEmpty()) {
            return StreamSource(StreamType.HLS, Uri.parse(response.streamUrl), response.fullscreenBlocked ?: false)
        } else if (!response.translationUrl.isNullOrEmpty() && providerId > 0) {
            // Only the two provider ids in the companion are handled; any other positive id throws
            // even if url is set, because the later branches are never reached.
            when (providerId) {
                PROVIDER_UNAS -> {
                    // blockingGet waits on the current thread for the XML and rethrows any fetch
                    // error, which fails the outer Single.
                    val xml = genericHandle.GET_XML(response.translationUrl).blockingGet()
                    // The first token element carries both the status and the stream URL as
                    // attributes.
                    val token = xml.getElementsByTagName("token").item(0) as Element
                    val attrStatus = token.getAttribute("status")
                    // Status "0" yields the token's url as HLS, "-1" means geo restriction, and
                    // any other value is treated as unknown.
                    when {
                        attrStatus == "0" -> {
                            return StreamSource(StreamType.HLS, Uri.parse(token.getAttribute("url")), response.fullscreenBlocked ?: false)
                        }

                        attrStatus == "-1" -> {
                            throw BroadcastGeoRestrictedException()
                        }

                        else -> {
                            throw BroadcastUnknownStatusException()
                        }
                    }
                }
                PROVIDER_IMG -> {
                    // The JSON reply is checked in order: an hlsUrl key wins, a statusCode of
                    // "403" means geo restriction, and anything else is unknown.
                    val r = genericHandle.GET_JSON(response.translationUrl).blockingGet()
                    if (r.has("hlsUrl")) {
                        return StreamSource(StreamType.HLS, Uri.parse(r.getString("hlsUrl")), response.fullscreenBlocked ?: false)
                    } else if (r.has("statusCode") && r.getString("statusCode") == "403") {
                        throw BroadcastGeoRestrictedException()
                    } else {
                        throw BroadcastUnknownStatusException()
                    }
                }
                else -> {
                    throw BroadcastUnknownStatusException()
                }
            }
        } else if (!response.url.isNullOrEmpty()) {
            return StreamSource(StreamType.WEB, Uri.parse(response.url), response.fullscreenBlocked ?: false)
        } else {
            // With no URL of any kind, errorCode 23 is checked before the geoblock logic code, so
            // a response carrying both raises the balance exception; otherwise errorMessage, when
            // present, becomes the exception message.
            when {
                response.errorCode == 23 ->
                    throw BroadcastBalanceException()
                response.logicErrorCode == GetPlayerResponse.LOGIC_ERROR_GEOBLOCKED ->
                    throw BroadcastGeoRestrictedException()

                else -> throw when (response.errorMessage) {
                    null -> NoBroadcastUriException()
                    else -> NoBroadcastUriException(response.errorMessage)
                }
            }
        }
    }

    private fun JsonElement.isString(): Boolean {
        return this.isJsonPrimitive && this.asJsonPrimitive.isString
    }

    companion object {
        private const val PROVIDER_UNAS = 2
        private const val PROVIDER_IMG = 3
    }
}
