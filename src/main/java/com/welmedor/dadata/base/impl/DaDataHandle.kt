/*
 * Fetches FmsUnit suggestions for a code from a remote suggestions service through Retrofit and
 * converts each response with FmsUnitConverter. The one-shot lookup answers blank codes with an
 * empty list and makes no request. The stream overload debounces incoming codes and feeds each one
 * into the one-shot lookup. Every call passes through an interceptor that adds JSON and token
 * authorization headers.
 */
package com.welmedor.dadata.base.impl

import com.welmedor.dadata.base.api.IDaDataHandle
import com.welmedor.dadata.base.api.data.FmsUnit
import com.welmedor.dadata.base.impl.api.DaDataApi
import com.welmedor.dadata.base.impl.api.converter.FmsUnitConverter
import com.welmedor.dadata.base.impl.api.request.FmsUnitRequest
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class DaDataHandle(
    val token: String,
    httpClientBuilder: OkHttpClient.Builder
) : IDaDataHandle {

    /**
     * Gson maps snake_case JSON field names to camelCase properties, and the call adapter
     * subscribes each request on the io scheduler.
     */
    private val api: DaDataApi = Retrofit.Builder()
        .baseUrl("https://suggestions.dadata.ru")
        .client(createHttpClient(httpClientBuilder))
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create()
            )
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build()
        .create(DaDataApi::class.java)

    override fun fmsUnitsByCode(code: String, limit: Int?): Single<List<FmsUnit>> =
        when {
            // Codes that are empty or whitespace only, such as "  ", resolve at once to an empty
            // list.
            code.isBlank() -> Single.just(emptyList())
            else -> api.suggestFmsUnit(FmsUnitRequest(code, limit))
                .map { FmsUnitConverter.convert(it) }
        }

    /**
     * switchMapSingle disposes the previous lookup when a newer code arrives, so only the latest
     * code's results are emitted. A failed lookup ends the whole stream with that error.
     */
    override fun fmsUnitsByCode(rxCode: Observable<String>,
                                limit: Int?,
                                debounceMillis: Long): Observable<List<FmsUnit>> =
        rxCode
            .debounce(debounceMillis, TimeUnit.MILLISECONDS)
            .switchMapSingle { fmsUnitsByCode(it, limit) }

    /**
     * Building and then calling newBuilder adds the interceptor to a derived builder, leaving the
     * caller's builder without it.
     */
    private fun createHttpClient(builder: OkHttpClient.Builder) = builder
        .build()
        .newBuilder()
        .addInterceptor(this::createInterceptedResponse)
        .build()

    private fun createInterceptedResponse(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // add appends rather than replaces, so same-named headers already on the request are kept
        // alongside these.
        val headerBuilder = request.headers.newBuilder().apply {
            add("Content-Type", "application/json")
            add("Accept", "application/json")
            // Uses the token passed to the constructor, so every request is authorized with the
            // same key.
            add("Authorization", "Token $token")
            add("Origin", "www.sportsbook.example")
            add("Referer", "www.sportsbook.example")
        }
        return chain.proceed(
            request.newBuilder()
                .headers(headerBuilder.build())
                .build()
        )
    }

}
