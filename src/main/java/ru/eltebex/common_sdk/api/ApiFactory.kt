package ru.eltebex.common_sdk.api

import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

/**
 * Retrofit services over the SDK's OkHttp client; the base url gets the trailing slash that
 * Retrofit requires.
 */
class ApiFactory @Inject constructor(
    private val gson: Gson,
    private val okHttpClientFactory: IEltebexOkHttpClientFactory
) : IEltebexApiFactory {

    override fun <T> create(baseUrl: String, apiClass: Class<T>): T = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(okHttpClientFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
        .create(apiClass)
}
