/*
 * Lazily creates one MasterpassFingerprintProviderImpl from the platform context and analytics,
 * and returns that same instance on every call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class CardModule(
    private val appCore: FeatureComponent,
    private val platform: ScreenDependencies
) {
    private val cardCache = lazy {
        MasterpassFingerprintProviderImpl(platform.context, appCore.analytics)
    }
    fun getCardCache(): NamedItem = cardCache.value
}
