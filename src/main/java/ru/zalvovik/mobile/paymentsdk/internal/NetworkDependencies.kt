/*
 * Exposes the shared HTTP client, Retrofit instance and JSON serializer as one dependency.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal interface NetworkDependencies {

    val okHttpClient: OkHttpClient
    val retrofit: Retrofit
    val json: Json

}
