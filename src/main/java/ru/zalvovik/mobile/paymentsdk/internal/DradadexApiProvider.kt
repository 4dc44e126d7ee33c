/*
 * Builds, on first use, a Retrofit client for the SDK server's domain, a SessionIdApi from it, and
 * a DradadexWrapperImpl that wraps that API with the timer source and analytics. The three lazy
 * properties form a chain. Calling screen() creates the repository, which forces the API, which
 * forces the Retrofit instance. Later calls reuse the same objects.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit

internal class DradadexApiProvider(
    private val config: FeatureComponent,
    private val environment: ScreenDependencies,
    private val httpClientFactory: NetworkDependencies
) : DradadexModule, ScreenProvider {

    private val dradadexRetrofit by lazy {
        // The domain is read once, when this lazy first runs. Later changes to the server setting
        // do not reach this instance.
        Retrofit.Builder()
            .baseUrl("https://" + InternalZalvovikPaymentSdk.server.domain + "/")
            .client(httpClientFactory.okHttpClient)
            .addConverterFactory(
                httpClientFactory.json.asConverterFactory("application/json".toMediaType())
            )
            .build()
    }

    private val dradadexNetworkApi by lazy {
        dradadexRetrofit.create(SessionIdApi::class.java)
    }

    private val repository by lazy {
        DradadexWrapperImpl(
            environment.timerSource,
            dradadexNetworkApi,
            config.analytics
        )
    }

    override fun screen() = repository
}
