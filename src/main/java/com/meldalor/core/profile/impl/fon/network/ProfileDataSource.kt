/*
 * Fetches the client profile over HTTP through a Retrofit interface whose address is chosen for
 * each request. profile() resolves a URL, then builds a deferred request from the base class's
 * client id, fsid and the device info. performRequest maps a successful response to
 * ClientProfileResult and a failed one to an error. It hands the outcome to an emitter that can
 * start profile() again, and holds the subscription until the session is authorized.
 */
package com.meldalor.core.profile.impl.fon.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.profile.impl.fon.network.query.ClientProfileRequest
import com.meldalor.core.profile.impl.fon.network.query.ClientProfileResponse
import com.meldalor.core.profile.impl.fon.network.result.ClientProfileResult
import com.meldalor.core.session.api.ext.extractErrorData
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.loadbalancer.commons.data.UrlWithPath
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

class ProfileDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) :
    BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IProfileDataSource {
    /**
     * Built once in init and shared by every request; only the URL changes per call.
     */
    private val service: ProfileApi

    init {
        // The real address is supplied per request via @Url
        val retrofit = Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()

        service = retrofit.create(ProfileApi::class.java)
    }

    override fun profile(): Single<FallibleInstance<ClientProfileResult>> {
        // The client id and fsid getters are called when the request is subscribed, not when
        // profile() is invoked.
        val urlWithPath = requireUrl("clientsapi", "client/clientProfile")

        // Each subscription, including resubscription, builds a new request body and a new
        // Retrofit call instead of reusing a finished one.
        val requestApi = Single.defer {
            service.profile(
                url = urlWithPath.fullUrl,
                body = ClientProfileRequest(clientIdOrFail, fsidOrFail, deviceInfo)
            )
        }
        // Passing profile() as the retry means each retry calls requireUrl again and builds a new
        // request. The !! calls make a successful response that lacks any of the four parts throw
        // inside map, so the emitter gets an error signal rather than a FallibleInstance.Error.
        return performRequest(urlWithPath, requestApi, { profile() }) {
            ClientProfileResult(
                clientInfo = it.clientInfo!!,
                profile = it.profile!!,
                defaultProfile = it.defaultProfile!!,
                responsibleGaming = it.responsibleGaming!!
            )
        }
    }

    /**
     * Generic over the response type T and the mapped result R. retry must build a whole new
     * Single, because response is tied to one address. Nothing runs until subscription, since
     * Single.create and delaySubscription are both lazy.
     */
    private fun <T : BaseResponse, R : Any> performRequest(
        urlWithPath: UrlWithPath,
        response: Single<T>,
        retry: () -> Single<FallibleInstance<R>>,
        map: (T) -> R
    ): Single<FallibleInstance<R>> {
        // The emitter is wrapped so that it can restart the request through retry, which
        // resolves the next address and builds the request again.
        return Single
            .create<FallibleInstance<R>> { emitter ->
                response
                    .map {
                        // The response's own isSuccess flag decides the branch, not the HTTP
                        // status. On failure the error data is read from the response body into
                        // FallibleInstance.Error.
                        if (it.isSuccess) {
                            map(it).asFallibleInstance()
                        } else {
                            FallibleInstance.Error(it.extractErrorData())
                        }
                    }
                    .subscribe(
                        UrlExhaustingSingleEmitter(
                            { retry() },
                            emitter,
                            urlWithPath
                        )
                    )
            }
            .delaySubscription(delayUntilAuthorized)
    }

    /**
     * POST with a full URL per call, which is what lets the placeholder base URL go unused. The
     * body is turned into JSON by the Gson converter.
     */
    private interface ProfileApi {
        @POST
        fun profile(
            @Url url: String,
            @Body body: ClientProfileRequest
        ): Single<ClientProfileResponse>
    }
}
