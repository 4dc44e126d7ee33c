/*
 * Loads a captcha in two sequential network steps: a Retrofit service built once in init returns
 * an identifier, then a direct OkHttp request downloads the image for that identifier and decodes
 * it into a Bitmap. Both steps get their addresses from requireUrl. fetch blocks on each inner
 * Single in turn, so the subscribing thread waits for both requests.
 */
package com.meldalor.process.commons.domain.captcha

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

class CaptchaFetcher(
        httpClientBuilder: OkHttpClient.Builder,
        gsonBuilder: GsonBuilder,
        loadBalancerHolder: LoadBalancerHolder,
        sessionProxy: ISessionNetworkingProxy,
        clock: IClock
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock) {

    private val service: CaptchaApi

    init {
        // Retrofit needs a base URL even though the only service call passes its address through
        // @Url.
        val builder = Retrofit.Builder()
                .baseUrl("http://localhost/")
                .client(this.httpClientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        service = builder
                .build()
                .create(CaptchaApi::class.java)
    }

    fun fetch() = Single.create<Captcha> { emitter ->
        val id = fetchId().blockingGet().captchaId
        // A response without an id ends the Single with an error and skips the image request.
        if (id == null) {
            emitter.onError(Exception("Captcha ID is null"))
        } else {
            val bmp = fetchImage(id).blockingGet()
            emitter.onSuccess(Captcha(id, bmp))
        }
    }

    private fun fetchId(): Single<CaptchaIdResponse> = Single.create<CaptchaIdResponse> { emitter ->
        val urlPath = requireUrl("clientsapi", "captcha/getCaptchaId")
        service.captchaId(urlPath.fullUrl).subscribe(
                UrlExhaustingSingleEmitter(::fetchId, emitter, urlPath)
        )
    }

    private fun fetchImage(captchaId: String) = Single.create<Bitmap> { emitter ->
        val urlPath = requireUrl("clientsapi", "captcha/image2x")
        // The id is appended as an encoded path segment, e.g. a path ending in captcha/image2x
        // with id abc becomes .../captcha/image2x/abc.
        val request = Request.Builder()
                .url(Uri.Builder()
                        .encodedPath(urlPath.fullUrl)
                        .appendPath(captchaId)
                        .build()
                        .toString()
                )
                .get()
                .build()
        // Runs synchronously on the subscribing thread, with a client built from the shared
        // builder on each call.
        val response = httpClientBuilder.build().newCall(request).execute()
        // use closes the response once the stream has been decoded.
        emitter.onSuccess(response.use { r -> BitmapFactory.decodeStream(r.body?.byteStream()) })
    }

    /**
     * Gson fills captchaId by reflection, so the private setter does not stop deserialization.
     */
    private class CaptchaIdResponse : BaseResponse() {
        var captchaId: String? = null
            private set
    }

    private interface CaptchaApi {

        @GET
        fun captchaId(@Url path: String?): Single<CaptchaIdResponse>

    }

}
