/*
 * Wires the payment SDK's network and logging graph: one Retrofit client and JSON instance, a
 * size-capped local log database on a single-thread dispatcher, a network log repository over
 * both, and a logger delegate on top. Most pieces are lazy and built on the first call of
 * getStorage or getLogger, which share one repository instance.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.Executors

internal class PaymentNetworkModule(
    private val context: Context,
    baseUrl: String,
    private val settingsProvider: SettingsProvider,
    private val loggerConfig: ComponentProvider,
) : AppDependencies {

    override fun getDispatcher(): CoroutineDispatcher = DefaultDispatcherProvider.ioContext

    /**
     * Distinct from the IO dispatcher returned above; its one thread runs the local log data
     * source.
     */
    private val dispatcherLazy = lazy {
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    private val dbHelperLazy = lazy {
        LoggerDatabaseHelper(context)
    }

    private val jsonLazy = lazy {
        Json(builderAction = JsonSettings)
    }

    val json by jsonLazy

    /**
     * Built eagerly at construction; it reads json, so jsonLazy must be declared above this line
     * or its initializer would still be null here.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(json.asConverterFactory(contentType = "application/json".toMediaType()))
        .build()

    private val loggerRepositoryLazy = lazy {
        LoggerLocalDataSource(
            dbHelperLazy.value,
            jsonLazy.value,
            dispatcherLazy.value
        )
    }

    private val loggerApiLazy = lazy {
        LoggerNetworkRepository(
            retrofit.create(LogApi::class.java),
            loggerRepositoryLazy.value,
        )
    }

    override fun getStorage(): LoggerNetworkRepository = loggerApiLazy.value


    private val paymentRepositoryLazy = lazy {
        NetworkLoggerDelegate(
            loggerApiLazy.value,
            settingsProvider.settings,
            loggerConfig.component
        )
    }

    override fun getLogger(): Logger2 = paymentRepositoryLazy.value

    companion object {
        /**
         * Returns the registry's instance for this class, creating it with the SDK application
         * context and registry-held settings and logger providers on first use.
         */
        fun create(): AppDependencies = SingletonComponentRegistry.getOrCreate(PaymentNetworkModule::class.java) {
            PaymentNetworkModule(
                context = InternalZalvovikPaymentSdk.application,
                baseUrl = "https://pay.example/pcapi/",
                settingsProvider = SingletonComponentRegistry.getOrCreate(SettingsProvider::class.java, SettingsProviderFactory),
                loggerConfig = SingletonComponentRegistry.getOrCreate(ContextServiceProvider::class.java, ApplicationProvider)
            )
        }
    }
}
