/*
 * Sends one click-stream event to the analytics backend as a Retrofit POST. clickStream gets a
 * load-balanced URL from the inherited requireUrl and builds a ClickStreamRequest whose data field
 * holds the event map, with locale and sysId added, as Base64-encoded JSON. The inherited
 * performRequest runs the call and maps the response to its result string. The Retrofit service is
 * built once in init from the inherited client builder and Gson, which the superclass constructor
 * has already set up.
 */
package com.meldalor.analytics.common.clickstream

import android.util.Base64
import com.solrerix.core.common.ext.serializeToMap
import com.meldalor.analytics.common.clickstream.query.ClickStreamRequest
import com.meldalor.analytics.common.clickstream.query.ClickStreamResponse
import com.meldalor.analytics.common.controller.internal.clickstream.ClickStreamEvent
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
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

class ClickStreamDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    IClickStreamDataSource {

    private val service: ClickStreamApi

    init {
        // Retrofit requires a base URL, but every call here passes its full address through @Url.
        // createWithScheduler makes each call subscribe on the IO scheduler.
        service = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(this.httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ClickStreamApi::class.java)
    }

    override fun clickStream(
        deviceId: Long,
        event: ClickStreamEvent
    ): Single<FallibleInstance<String>> {
        // Resolves the current host for the "clientsapi" group with the clickStream path appended;
        // a retry asks the balancer for another host of that group.
        val path = requireUrl("clientsapi", "analytics/clickStream")
        // The mapper turns a ClickStreamResponse into its result, with a null result becoming an
        // empty string.
        return performRequest(path, ResponseMapper.Map<ClickStreamResponse, String> { it.result ?: "" }) { url ->
            service.clickStream(
                url = url,
                request = ClickStreamRequest(
                    deviceId = deviceId,
                    clientId = clientId,
                    fsid = fsid,
                    data = gson.toJson(event.serializeToMap().apply {
                        // lang and sysId are added to the serialized event map before it becomes
                        // JSON, and put replaces any key of the same name. The JSON bytes are
                        // Base64-encoded with NO_WRAP so the string has no line breaks, e.g. {}
                        // becomes e30=.
                        put("lang", deviceInfo.localeISO2)
                        // sysId is sent twice, inside the encoded data and as a top-level request
                        // field.
                        put("sysId", deviceInfo.sysId)
                    }).toByteArray().let { Base64.encode(it, Base64.NO_WRAP).toString(Charsets.UTF_8) },
                    sysId = deviceInfo.sysId
                )
            )
        }
    }

    private interface ClickStreamApi {

        @POST
        fun clickStream(@Url url: String, @Body request: ClickStreamRequest): Single<ClickStreamResponse>

    }

}
