/*
 * Bundles the values a pocket payment needs and delays building its two view-model helpers until
 * they are first read.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

/**
 * Dependency holder; [lazyPaymentViewModel] and [lazyPocketViewModel] are created on first access.
 */
internal class PocketPaymentDependencies(
    val clientToken: String,
    val scenarioRepository: ScenarioRepository,
    val pocket: Pocket,
    val paymentRepository: PaymentRepository,
    val paymentInteractor: PaymentInteractor,
    val cardProvider: UserCardProvider,
    val analytics: AnalyticsAdapter,
    val resourceProvider: ResourceProvider,
    val networkConfig: NetworkConfig,
    val context: Context?,
) {
    /**
     * Kotlin's lazy is synchronized by default, so each helper is built once even if several
     * threads read it; the context passed in may be null.
     */
    val lazyPaymentViewModel: Lazy<ViewModelContext?> = lazy { ViewModelContext(context) }
    /**
     * resourceProvider.get() and networkConfig.get() run on the first read, not when this holder
     * is constructed.
     */
    val lazyPocketViewModel: Lazy<ViewModelWrapper?> = lazy {
        ViewModelWrapper(resourceProvider.get(), networkConfig.get())
    }
}
