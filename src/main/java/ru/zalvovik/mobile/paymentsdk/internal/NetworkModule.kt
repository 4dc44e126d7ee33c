package ru.zalvovik.mobile.paymentsdk.internal

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The SDK's HTTP stack: one OkHttp client that sends the stored device identity, the JSON setup
 * and the Retrofit for the server chosen in ZalvovikPaymentSdk.init().
 */
internal class NetworkModule private constructor(
    private val deviceIdentityInterceptor: DeviceIdentityInterceptor,
) : NetworkDependencies {

    override val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(deviceIdentityInterceptor)
            .build()
    }

    override val json: Json by lazy { Json(builderAction = JsonSettings) }

    override val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(InternalZalvovikPaymentSdk.server.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    companion object {
        /** The one instance of the process; init() clears it together with the other singletons. */
        fun getInstance(): NetworkDependencies = SingletonComponentRegistry.getOrCreate(NetworkModule::class.java) {
            NetworkModule(SingletonComponentRegistry.getOrCreate(ServiceLocator::class.java) { ServiceLocator() }.store)
        }
    }
}
