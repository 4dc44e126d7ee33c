/*
 * Fetches a captcha in two HTTP steps. The first is a JSON request for a captcha ID, made through
 * the Retrofit service and the base class's performRequest. The second is a raw OkHttp GET for the
 * image under that ID, decoded into a Bitmap. fetch chains the two through flatMapInstance on the
 * ID response. A missing ID becomes a FallibleInstance.Error and no image request is made.
 */
package com.meldalor.impl.fon.network

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.meldalor.captcha.api.domain.Captcha
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

internal class CaptchaDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock),
    ICaptchaDataSource {

    /**
     * Retrofit calls are delivered on the io scheduler through the call adapter; gson is inherited
     * from BaseDataSource.
     */
    private val service: CaptchaApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .client(httpClientBuilder.build())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(CaptchaApi::class.java)

    /**
     * Example: a response with captchaId "abc" leads to a GET of the image2x address with "abc"
     * appended and yields Captcha("abc", bitmap). A null captchaId yields an Error wrapping
     * IllegalStateException instead.
     */
    override fun fetch(): Single<FallibleInstance<Captcha>> = fetchId().flatMapInstance { response ->
        response.captchaId?.let { fetchImage(it).map { bitmap -> Captcha(response.captchaId!!, bitmap).asFallibleInstance() } }
            ?: Single.just<FallibleInstance<Captcha>>(
                FallibleInstance.Error(ErrorData.fromException(IllegalStateException("Captcha ID is null")))
            )
    }

    /**
     * requireUrl resolves the clientsapi address for the ID path, and performRequest runs the
     * Retrofit call with it. The mapper returns the response unchanged.
     */
    private fun fetchId() = performRequest(
        urlWithPath = requireUrl("clientsapi", "captcha/getCaptchaId"),
        mapper = ResponseMapper.Map<CaptchaIdResponse, CaptchaIdResponse> { it },
        skipRandomUrlsDuringRetry = true,
        response = { service.captchaId(it) }
    )

    /**
     * The blocking call runs on whichever thread subscribes. An IOException from execute is thrown
     * inside create, and RxJava turns it into an error of this Single, not a
     * FallibleInstance.Error.
     */
    private fun fetchImage(captchaId: String): Single<Bitmap> = Single.create {
        val captchaImageUrl = requireUrl("clientsapi", "captcha/image2x")

        // The captcha ID is appended as one encoded path segment, so a slash in the ID is
        // percent-encoded rather than splitting the path.
        val request = Request.Builder()
            .url(
                Uri.Builder().encodedPath(captchaImageUrl.fullUrl).appendPath(captchaId).build().toString()
            )
            .get()
            .build()

        // A new client is built from the injected builder for each image fetch.
        val response = httpClientBuilder.build().newCall(request).execute()
        // use closes the response after decoding. A null body or undecodable bytes make
        // decodeStream return null.
        val bitmap = response.use { r -> BitmapFactory.decodeStream(r.body?.byteStream()) }
        it.onSuccess(bitmap)
    }


    private interface CaptchaApi {

        @GET
        fun captchaId(@Url url: String): Single<CaptchaIdResponse>
    }

    /**
     * Gson fills captchaId by reflection on the field, so the private setter does not stop it from
     * being read from JSON.
     */
    private class CaptchaIdResponse : BaseResponse() {

        var captchaId: String? = null
            private set
    }
}
