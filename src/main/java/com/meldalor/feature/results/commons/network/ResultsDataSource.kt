/*
 * Fetches results over HTTP through a Retrofit service whose base URL is only a placeholder, since
 * each call resolves a real endpoint URL and passes it whole. resultsByDate and resultsRecent both
 * go through one private builder that fills exactly one of the date or last-update query values
 * and leaves the other null. The Retrofit Single is bridged into a new Single by
 * UrlExhaustingSingleEmitter, which is also given a lambda that rebuilds the same request with
 * identical arguments.
 */
package com.meldalor.feature.results.commons.network

import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.network.api.network.BaseDataSource
import com.meldalor.core.session.api.network.ISessionNetworkingProxy
import com.meldalor.feature.results.commons.network.response.ResultsResponse
import com.meldalor.loadbalancer.commons.LoadBalancerHolder
import com.google.gson.GsonBuilder

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

class ResultsDataSource @Inject constructor(
    httpClientBuilder: OkHttpClient.Builder,
    gsonBuilder: GsonBuilder,
    loadBalancerHolder: LoadBalancerHolder,
    sessionProxy: ISessionNetworkingProxy,
    clock: IClock,
    private val deviceInfo: IDeviceInfo
) : BaseDataSource(httpClientBuilder, gsonBuilder, loadBalancerHolder, sessionProxy, clock), IResultsDataSource {

    companion object {
        /**
         * SimpleDateFormat keeps mutable state, so each use below is wrapped in synchronized on
         * this shared instance; Locale.US keeps the digits ASCII, while the time zone is the
         * device default.
         */
        private val LINE_DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    private val service: ResultsApi

    init {
        val baseUrl = "http://localhost/" // the real url is passed with each request
        val builder = Retrofit.Builder().baseUrl(baseUrl)
        // Set on the builder before build(), so the client created below uses a 30-second read
        // timeout.
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS)
        service = builder
            .client(httpClientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ResultsApi::class.java)
    }

    override fun resultsByDate(lineTimestampMillis: Long): Single<ResultsResponse> =
        results(lineTimestampMillis, null)

    override fun resultsRecent(lastUpdateTimestampMillis: Long?): Single<ResultsResponse> =
        results(null, lastUpdateTimestampMillis)

    /**
     * The URL is looked up inside Single.create, so it is resolved when the Single is subscribed
     * and again on each re-run through the lambda, not once when results() is called.
     */
    private fun results(
        lineTimestampMillis: Long?,
        lastUpdateTimestampMillis: Long?
    ): Single<ResultsResponse> =
        Single.create { emitter ->
            val url = requireUrl("clientsapi", "results/results.json.php")
            // A last update of 1500 ms becomes 1 s because integer division truncates, and a null
            // argument gives a null query value, which Retrofit leaves out of the URL.
            service
                .results(
                    url.fullUrl,
                    deviceInfo.localeISO2,
                    lineTimestampMillis?.let { synchronized(LINE_DATE_FORMAT) { LINE_DATE_FORMAT.format(Date(it)) } },
                    lastUpdateTimestampMillis?.let { it / 1000 }, // convert milliseconds to seconds
                    deviceInfo.localeISO3
                )
                .subscribe(UrlExhaustingSingleEmitter(
                    { results(lineTimestampMillis, lastUpdateTimestampMillis) },
                    emitter,
                    url
                ))
        }

    private interface ResultsApi {

        @GET
        fun results(
            @Url url: String,
            @Query("locale") localeISO2: String?,
            @Query("lineDate") lineDate: String?,
            @Query("lastUpdate") lastUpdateTimestampSeconds: Long?,
            @Query("lang") langIso3: String
        ): Single<ResultsResponse>
    }
}
