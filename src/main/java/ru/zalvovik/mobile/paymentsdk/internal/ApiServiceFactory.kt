/*
 * Builds a WebPaymentApiProvider from NetworkModule.getInstance() each time this object is invoked
 * as a function.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object ApiServiceFactory : () -> WebPaymentApiProvider {
    override fun invoke(): WebPaymentApiProvider =
        WebPaymentApiProvider(
            NetworkModule.getInstance(),
        )
}
