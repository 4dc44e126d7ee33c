/*
 * Sends customer-support ticket requests to the "clientsapi" host: a form submission with
 * free-form fields, and a file upload carried as Base64 text. Each public method wraps its work in
 * Single.create, delayed by delayUntilAuthorized, so the client id, fsid and URL are resolved only
 * once that signal lets the subscription through. The method then looks up the URL and calls the
 * private Retrofit service. It hands the result to a UrlExhaustingSingleEmitter, along with a
 * lambda that re-runs the same public method from scratch.
 */
package com.meldalor.payments.commons.network.datasource

import android.util.Base64
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.request.BaseRequestBody
import com.meldalor.form.impl.fon.sdklegacy.helper.GeneralUtils
import com.meldalor.form.impl.fon.sdklegacy.response.TicketContentUploadResponse
import com.meldalor.form.impl.fon.sdklegacy.response.TicketSubmitFormResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.meldalor.payments.commons.network.request.TicketContentUploadBody
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

class CustomerSupportFormDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    ICustomerSupportFormDataSource {

    private interface CustomerSupportApi {

        @POST
        fun submit(
            @Url url: String,
            @Body params: Map<String, @JvmSuppressWildcards Any>
        ): Single<TicketSubmitFormResponse>

        @POST
        fun uploadContent(
            @Url url: String,
            @Body body: TicketContentUploadBody
        ): Single<TicketContentUploadResponse>
    }

    private val service: CustomerSupportApi =
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(CustomerSupportApi::class.java)

    override fun submit(
        pathSegment: String?,
        params: Map<String, Any>?
    ): Single<TicketSubmitFormResponse> {
        // The body runs on each subscription and only after delayUntilAuthorized lets it through,
        // so clientIdOrFail and fsidOrFail are read then, not when submit is called; if either
        // throws, Single.create passes the exception to the subscriber as an error.
        return Single.create<TicketSubmitFormResponse> { emitter ->
            val mutableParams =
                HashMap<String, Any>(
                    GeneralUtils.toMap(BaseRequestBody(clientIdOrFail, fsidOrFail, deviceInfo))
                ).apply {
                    // Caller params go in after the session fields, so a caller key with the same
                    // name as a session field replaces it; null params leave only the session
                    // fields.
                    params?.let { putAll(it) }
                }
            // A null or empty pathSegment falls back to the withdraw ticket path; for example, ""
            // gives that default and "x/y" is used as given.
            val urlWithPath =
                requireUrl(
                    "clientsapi",
                    if (pathSegment.isNullOrEmpty()) {
                        "account/api/v3/ticket/withdraw/post"
                    } else {
                        pathSegment
                    }
                )
            // The lambda captures the original arguments, not mutableParams, so a re-run rebuilds
            // the map and looks up the URL again.
            service
                .submit(urlWithPath.fullUrl, mutableParams)
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { submit(pathSegment, params) },
                        emitter,
                        urlWithPath
                    )
                )
        }.delaySubscription(delayUntilAuthorized)
    }

    override fun uploadContent(
        name: String,
        content: ByteArray
    ): Single<TicketContentUploadResponse> {
        return Single.create<TicketContentUploadResponse> { emitter ->
            val urlWithPath =
                requireUrl(
                    "clientsapi",
                    "account/api/v3/ticket/withdraw/file/upload"
                )
            // Base64.DEFAULT output contains line breaks and is about a third larger than the
            // input (3 bytes become 4 characters), and the whole encoded string is built in memory
            // before the request is sent.
            service
                .uploadContent(
                    urlWithPath.fullUrl,
                    TicketContentUploadBody(
                        clientId = clientIdOrFail,
                        fsid = fsidOrFail,
                        deviceInfo = deviceInfo,
                        name = name,
                        base64 = String(Base64.encode(content, Base64.DEFAULT), StandardCharsets.UTF_8)
                    )
                )
                .subscribe(
                    UrlExhaustingSingleEmitter(
                        { uploadContent(name, content) },
                        emitter,
                        urlWithPath
                    )
                )
        }.delaySubscription(delayUntilAuthorized)
    }
}
