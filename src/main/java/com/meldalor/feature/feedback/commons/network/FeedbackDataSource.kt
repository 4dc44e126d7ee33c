/*
 * Sends user feedback over HTTP by building a Retrofit service from the injected HTTP client and
 * the gson inherited from BaseDataSource. Each sendFeedback call resolves the review endpoint and
 * packs the arguments, the inherited clientId and the device details into a request body. It
 * returns the POST as a Completable.
 */
package com.meldalor.feature.feedback.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.feature.feedback.commons.network.request.FeedbackRequestBody
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class FeedbackDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IFeedbackDataSource {

    private val service: FeedbackApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(FeedbackApi::class.java)

    override fun sendFeedback(rating: Int, message: String, email: String?): Completable {
        // The endpoint address is resolved through requireUrl on every call rather than cached at
        // construction.
        return service.sendFeedback(
            url = requireUrl("clientsapi", "mobile/review").fullUrl,
            body = FeedbackRequestBody(
                rating = rating,
                message = message,
                email = email,
                clientId = clientId,
                deviceInfo = deviceInfo
            )
        )
    }

    private interface FeedbackApi {
        @POST
        fun sendFeedback(@Url url: String, @Body body: FeedbackRequestBody): Completable
    }
}
