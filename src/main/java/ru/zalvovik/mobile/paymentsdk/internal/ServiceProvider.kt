/*
 * Each shared object is built on its first getter call and then reused; the scope receives the
 * component's analytics.
 */
package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Лениво создаёт общие зависимости SDK.
 */

internal class ServiceProvider(
    private val componentProvider: FeatureComponent,
) : ScopeProvider {
    private val primaryLazy = lazy { SdkLifecycleScope(componentProvider.analytics) }
    override fun getScope(): PaymentCoroutineScope = primaryLazy.value

    private val secondaryLazy = lazy { CardStateHolder() }
    override fun getNavigator(): CardStateHolder = secondaryLazy.value
}
