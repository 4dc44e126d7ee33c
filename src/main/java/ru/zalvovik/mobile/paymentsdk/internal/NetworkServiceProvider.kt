/*
 * Builds the options network service and its caching repository lazily, on the first options
 * request.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class NetworkServiceProvider(
    private val coreNetworkApi: NetworkDependencies
) : OptionsSource {

    private val optionsNetworkApi: Lazy<OptionsApi> = lazy {
        coreNetworkApi.retrofit.create(OptionsApi::class.java)
    }

    private val optionsRepository: Lazy<CachedOptionsRepository> = lazy {
        CachedOptionsRepository(optionsNetworkApi.value)
    }

    /**
     * Each call returns the same repository instance once it has been created.
     */
    override fun optionsRequest(): OptionsFetcher = optionsRepository.value
}
