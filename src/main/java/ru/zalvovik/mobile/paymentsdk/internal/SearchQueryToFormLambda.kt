/*
 * Builds SbpBanksDependencies with the constructor's query as paymentKey,
 * NetworkModule.getInstance() as the retrofit provider and the SDK's application as context.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class SearchQueryToFormLambda(private val query: String) : (String) -> SbpBanksDependencies {
    override fun invoke(it: String): SbpBanksDependencies = SbpBanksDependencies(
        paymentKey = query,
        retrofitProvider = NetworkModule.getInstance(),
        context = InternalZalvovikPaymentSdk.application
    )
}
