/*
 * Each call builds a new ContextServiceProvider around InternalZalvovikPaymentSdk.application.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal object ApplicationProvider : () -> ContextServiceProvider {

    override fun invoke(): ContextServiceProvider = ContextServiceProvider(InternalZalvovikPaymentSdk.application)
}
