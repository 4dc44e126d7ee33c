/*
 * Fetches the app config over HTTP from a list of URLs chosen by app variant and test-API flag,
 * trying them in order until one yields a config. Each response body is decrypted by
 * ConfigDecryptor and parsed as a ConfigResponse that wraps the ConfigDTO. All network work runs
 * synchronously inside Single.create, so the thread is decided by the caller's subscribeOn.
 */
package com.meldalor.core.config.impl.fon.network

import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.config.api.network.dto.ConfigDTO
import com.meldalor.core.config.impl.fon.network.internal.ConfigDecryptor
import com.meldalor.core.config.impl.fon.response.ConfigResponse
import com.google.gson.Gson

import io.reactivex.Single

import java.net.URL

import okhttp3.OkHttpClient
import okhttp3.Request

import timber.log.Timber

/**
 * Загружает конфиг приложения непосредственно из сети.
 *
 * */
class DirectConfigDataSource(
    private val httpClientBuilder: OkHttpClient.Builder,
    private val appMetaInfo: IAppMetaInfo,
    private val gson: Gson
) {

    /**
     * Trace with two URLs: if the first throws, the exception is dropped and the second is tried;
     * if the second then returns null, the final IllegalStateException is emitted. A null from the
     * first URL also moves on to the second.
     */
    fun requestConfig(): Single<ConfigDTO> =
        Single.create { emitter ->
            val configUrls = getConfigUrls()
            // An empty list makes require throw inside create, which RxJava turns into an onError
            // for the subscriber.
            require(configUrls.isNotEmpty()) { "Config URLs not specified" }

            // One client is built per call and reused for every URL attempt.
            val httpClient = httpClientBuilder.build()
            configUrls.forEachIndexed { index, url ->
                try {
                    val configDTO = requestConfig(url, httpClient)
                    if (configDTO != null) {
                        emitter.onSuccess(configDTO)
                        return@create
                    }
                } catch (e: Exception) {
                    // Only an exception from the last URL is emitted; earlier ones are swallowed.
                    val isLast = index == configUrls.lastIndex
                    if (isLast) {
                        emitter.onError(e)
                        return@create
                    }
                }
            }
            // No URL gave a config and the last one failed without throwing.
            emitter.onError(IllegalStateException("No config loaded from $configUrls"))
        }

    /**
     * Returns null for a non-successful status, a missing body or a failed decryption; a malformed
     * URL, a network failure or invalid JSON throws instead, which the caller treats as a failed
     * attempt.
     */
    private fun requestConfig(configUrl: String, httpClient: OkHttpClient): ConfigDTO? {
        val loadConfigRequest = Request
            .Builder()
            .get()
            .url(URL(configUrl))
            .addHeader("Connection", "close")
            .build()
        val configResponse = httpClient.newCall(loadConfigRequest).execute()

        return if (configResponse.isSuccessful) {
            // string() reads and closes the body, so only the failure branch needs to close the
            // response explicitly.
            val encryptedConfig = configResponse.body?.string()
            encryptedConfig?.let {
                // Newlines and spaces are stripped only for the log line; Gson parses the
                // unmodified decrypted text.
                ConfigDecryptor.decryptConfig(it)?.let { printableConfig ->
                    Timber.i(printableConfig.replace("\n", "").replace(" ", ""))
                    gson.fromJson(printableConfig, ConfigResponse::class.java).config
                }
            }
        } else {
            configResponse.close()
            null
        }
    }

    /**
     * This when is an expression with no else branch, so every new AppVariant value needs its own
     * branch here. Test-API builds get a single sandbox URL; production builds get one or two
     * URLs, the second tried only after the first fails.
     */
    private fun getConfigUrls(): List<String> =
        when (appMetaInfo.appVariant) {
            AppVariant.FON_RU -> {
                if (appMetaInfo.isRunningTestApi) {
                    listOf("https://config-sandbox-a.example/android/bkc_test.crt")
                } else {
                    listOf(
                        "https://config-a.example/android/bkc.crt",
                        "https://config-aux-a.example/android/bkc.crt"
                    )
                }
            }
            AppVariant.FON_FG -> {
                if (appMetaInfo.isRunningTestApi) {
                    listOf("https://config-sandbox-b.example/android/fgc_test.crt")
                } else {
                    listOf("https://config-b.example/android/fgc.crt")
                }
            }
            AppVariant.FON_CY -> {
                if (appMetaInfo.isRunningTestApi) {
                    listOf("https://config-sandbox-c.example/android/cyc_test.crt")
                } else {
                    listOf(
                        "https://config-c.example/android/cyc.crt",
                        "https://config-aux-c.example/android/cyc.crt"
                    )
                }
            }
            AppVariant.FON_KZ -> {
                if (appMetaInfo.isRunningTestApi) {
                    listOf("https://config-sandbox-d.example/android/kzc_test.crt")
                } else {
                    listOf(
                        "https://config-d.example/android/kzc.crt",
                        "https://config-aux-d.example/android/kzc.crt"
                    )
                }
            }
            AppVariant.FON_BY -> {
                if (appMetaInfo.isRunningTestApi) {
                    listOf("https://config-sandbox-e.example/android/byc_test.crt")
                } else {
                    listOf("https://config-e.example/android/byc.crt")
                }
            }
            AppVariant.FON_GR -> {
                if (appMetaInfo.isRunningTestApi) {
                    listOf("https://config-sandbox-f.example/android/grc_test.crt")
                } else {
                    listOf(
                        "https://config-f.example/android/grc.crt",
                        "https://config-aux-f.example/android/grc.crt"
                    )
                }
            }
            AppVariant.FON_UB -> {
                if (appMetaInfo.isRunningTestApi) {
                    listOf("https://config-sandbox-g.example/android/ubc_test.crt")
                } else {
                    listOf("https://config-g.example/android/ubc.crt")
                }
            }
            AppVariant.FON_FB -> {
                if (appMetaInfo.isRunningTestApi) {
                    listOf("https://config-sandbox-h.example/android/fbc_test.crt")
                } else {
                    listOf("https://config-h.example/android/fbc.crt")
                }
            }
            AppVariant.PARIBET_RU -> {
                if (appMetaInfo.isRunningTestApi) {
                    listOf("https://config-sandbox-i.example/android/pbc_test.crt")
                } else {
                    listOf(
                        "https://config-i.example/android/pbc.crt",
                        "https://config-aux-i.example/android/pbc.crt"
                    )
                }
            }
        }
}
