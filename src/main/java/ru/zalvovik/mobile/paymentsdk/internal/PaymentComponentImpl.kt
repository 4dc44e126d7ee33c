/*
 * Per-payment component that lazily builds and caches an ImageLoader from shared dependencies.
 * create asks PaymentComponentRegistry for the instance keyed by paymentId and this class, passing
 * a block that gathers the utils, logger, lifecycle and network dependencies and builds it.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentComponentImpl(
    private val coreUtilsApi: ScreenDependencies,
    private val loggerApi: FeatureComponent,
    private val zalvovikSdkLifecycleApi: ScopeProvider,
    private val coreNetworkApi: NetworkDependencies,
) : StoreHolder {

    /**
     * Built on the first getStore call; imageLoader is lazy too, so declaring it below this
     * property causes no problem at construction, since neither block runs until accessed.
     */
    private val storeLazy = lazy {
        ImageLoader(
            coreUtilsApi.timerSource,
            zalvovikSdkLifecycleApi.scope,
            coreNetworkApi.okHttpClient,
            imageLoader,
        )
    }

    override fun getStore(): ImageLoader = storeLazy.value

    companion object {
        fun create(paymentId: String): StoreHolder {
            return PaymentComponentRegistry.getOrCreate(paymentId, PaymentComponentImpl::class.java) {
                val coreUtilsApi = AppComponent2.get()
                val loggerApi =
                    SingletonComponentRegistry.getOrCreate(PaymentComponent4::class.java, PaymentComponent4.Companion.ComponentFactory)
                val sdkLifecycle = PaymentComponentRegistry.getOrCreate(
                    paymentId,
                    ServiceProvider::class.java,
                    ApiServiceFactory2
                )
                val coreNetworkApi = NetworkModule.getInstance()
                PaymentComponentImpl(coreUtilsApi, loggerApi, sdkLifecycle, coreNetworkApi)
            }
        }
    }

    /**
     * Disk cache named zalvovik_image_loader with a limit of 5242880 bytes, 5 × 1024 × 1024.
     */
    private val imageLoader by lazy {
        DiskCache(
            "zalvovik_image_loader",
            // 5 MiB
            5242880,
            coreUtilsApi.timerSource,
            coreUtilsApi.context,
            loggerApi.analytics,
        )
    }
}
