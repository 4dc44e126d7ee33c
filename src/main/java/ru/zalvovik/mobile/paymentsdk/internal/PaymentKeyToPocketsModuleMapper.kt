/*
 * Builds a new PocketsModule from the stored key and NetworkModule.getInstance() on each call.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class PaymentKeyToPocketsModuleMapper(
    private val key: String
) : (String) -> PocketsModule {

    override fun invoke(it: String): PocketsModule {
        return PocketsModule(key, NetworkModule.getInstance())
    }
}
