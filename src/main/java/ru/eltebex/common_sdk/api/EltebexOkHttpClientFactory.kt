package ru.eltebex.common_sdk.api

import android.content.Context
import okhttp3.OkHttpClient
import ru.eltebex.common_sdk.EltebexLog
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * One client per call; the socket needs a ping interval so a dead connection is noticed.
 */
class EltebexOkHttpClientFactory @Inject constructor(
    private val appContext: Context
) : IEltebexOkHttpClientFactory {

    override fun create(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .pingInterval(PING_SECONDS, TimeUnit.SECONDS)
        .addInterceptor { chain ->
            val request = chain.request().newBuilder()
                .header("User-Agent", "EltebexSdk/Android ${appContext.packageName}")
                .build()
            EltebexLog.d("${request.method} ${request.url}")
            chain.proceed(request)
        }
        .build()

    private companion object {
        const val TIMEOUT_SECONDS = 30L
        const val PING_SECONDS = 20L
    }
}
