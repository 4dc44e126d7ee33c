/*
 * Fetches an external config over HTTP from a list of URLs on the IO dispatcher: each response
 * body is decrypted, deserialized as ConfigResponse, and its config is mapped to the domain
 * ExternalConfig. The public requestConfig loops over the URLs and calls the private per-URL
 * requestConfig. That call returns null for an unsuccessful status or an empty result and throws
 * on network, decryption or parsing failures. The outer loop turns these outcomes into an FResult.
 */
package com.solrerix.data.core.config.impl.datasource.external

import com.solrerix.core.common.converter.IJSONConverter
import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.core.common.dispatchers.IDispatchersProvider
import com.solrerix.data.core.config.impl.datasource.external.data.ExternalConfigDto
import com.solrerix.data.core.config.impl.datasource.external.mapper.ConfigDecryptor
import com.solrerix.data.core.config.impl.datasource.external.mapper.ExternalConfigMapper
import com.solrerix.data.core.config.impl.datasource.external.remote.response.ConfigResponse
import com.solrerix.domain.core.config.model.ExternalConfig
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class ExternalConfigRemoteDataSource @Inject constructor(
    private val dispatchers: IDispatchersProvider,
    httpClientBuilder: OkHttpClient.Builder,
    private val configDecryptor: ConfigDecryptor,
    private val mapper: ExternalConfigMapper,
    private val jsonConverter: IJSONConverter
) : IExternalConfigRemoteDataSource {

    /**
     * Built once from the injected builder, so every request shares this client.
     */
    private val httpClient: OkHttpClient = httpClientBuilder.build()

    override suspend fun requestConfig(
        configUrls: List<String>,
        isRunningTestApi: Boolean
    ): FResult<ExternalConfig> =
        withContext(dispatchers.io) {
            // An empty list throws IllegalArgumentException here instead of returning
            // FResult.Error.
            require(configUrls.isNotEmpty()) { "Config URLs not specified" }

            // Every URL is tried; the last successfully mapped config wins,
            // and only an error from the last URL is reported.
            var config: ExternalConfig? = null
            var lastError: Exception? = null
            configUrls.forEachIndexed { index, url ->
                try {
                    requestConfig(url)
                        ?.also { config = mapper.map(it) }
                } catch (e: Exception) {
                    // Failures of earlier URLs are dropped; for example, with three URLs where the
                    // second succeeds and the third throws, the result is still Success with the
                    // second URL's config.
                    if (index == configUrls.lastIndex) lastError = e
                }
            }

            val loadedConfig = config
            if (loadedConfig != null) {
                FResult.Success(loadedConfig)
            } else {
                // Reached when no URL produced a config; if the last URL did not throw, for
                // example because every response was unsuccessful, a generic exception is
                // reported.
                FResult.Error(IError.CommonError(lastError ?: Exception("Can`t load config")))
            }
        }


    private suspend fun requestConfig(
        url: String
    ): ExternalConfigDto? =
        withContext(dispatchers.io) {
            // A malformed string makes URL() throw, and the caller catches that like any other
            // failure.
            val request = Request.Builder().get().url(URL(url)).addHeader("Connection","close")
                .build()
            val response = httpClient.newCall(request).execute()

            if (response.isSuccessful) {
                response.body?.string()
                    ?.let { configDecryptor.decryptConfig(it) }
                    ?.let { jsonConverter.deserialize<ConfigResponse>(ConfigResponse::class.java, it) }
                    ?.config
            } else {
                // On success, string() reads the body fully and closes it.
                response.close()
                null
            }
        }
}
