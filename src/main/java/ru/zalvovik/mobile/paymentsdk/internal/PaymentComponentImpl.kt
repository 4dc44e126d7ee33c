package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentComponentImpl(
    private val coreUtilsApi: ScreenDependencies,
    private val loggerApi: FeatureComponent,
    private val zalvovikSdkLifecycleApi: ScopeProvider2,
    private val coreNetworkApi: NetworkDependencies,
) : StoreHolder<ImageLoader> {

    /**
     * Created once on first access; the disk cache it gets is also lazy.
     */
    override val store: ImageLoader by lazy {
        ImageLoader(
            coreUtilsApi.timerSource,
            zalvovikSdkLifecycleApi.scope,
            coreNetworkApi.okHttpClient,
            imageLoader,
        )
    }

    companion object {
        /**
         * One instance per paymentId: the registry returns an existing component for that id, and
         * the block runs only when none exists.
         */
        fun create(paymentId: String): StoreHolder<ImageLoader> {
            return PaymentComponentRegistry.getOrCreate(paymentId, PaymentComponentImpl::class.java) {
                val coreUtilsApi = ZalvovikComponentRegistry.screenDependencies()
                val loggerApi =
                    SingletonComponentRegistry.getOrCreate(PaymentComponent4::class.java) { dependencies ->
                        dependencies.featureComponent()
                    }
                // The lifecycle scope is also kept per paymentId, so components for the same
                // payment share one scope.
                val sdkLifecycle = PaymentComponentRegistry.getOrCreate(
                    paymentId,
                    ServiceProvider::class.java,
                    ApiServiceFactory2.instance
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
