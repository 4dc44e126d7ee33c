/*
 * Keeps the options response in memory: the first call loads it from the network API, and later
 * calls return the stored value.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ru.zalvovik.mobile.paymentsdk.internal.feature.options.data.OptionsResponse

internal class CachedOptionsRepository(
    private val optionsNetworkApi: OptionsApi,
) : OptionsFetcher {

    @Volatile
    private var cachedOptions: OptionsResponse? = null

    override suspend fun fetchOptions(): OptionsResponse {
        // A null responseData throws NullPointerException before anything is cached, so the next
        // call goes to the network again.
        return cachedOptions
            ?: optionsNetworkApi.getOptions().responseData!!
                .also { options ->
                    cachedOptions = options
                }
    }
}
