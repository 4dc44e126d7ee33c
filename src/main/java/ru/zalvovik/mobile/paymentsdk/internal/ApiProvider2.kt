package ru.zalvovik.mobile.paymentsdk.internal

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Holds the offer API (the sign up and splash screens read the offer conditions from it), built on
 * first use over the given HTTP client against the SDK's server.
 */
internal class ApiProvider2(private val okHttpClientProvider: OkHttpClient) {

    val offerApiService: PaymentApi13 by lazy {
        Retrofit.Builder()
            .baseUrl(InternalZalvovikPaymentSdk.server.baseUrl)
            .client(okHttpClientProvider)
            .addConverterFactory(Json(builderAction = JsonSettings).asConverterFactory("application/json".toMediaType()))
            .build()
            .create(PaymentApi13::class.java)
    }
}
