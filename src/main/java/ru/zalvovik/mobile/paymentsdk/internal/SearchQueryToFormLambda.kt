package ru.zalvovik.mobile.paymentsdk.internal

internal class SearchQueryToFormLambda(private val query: String) : (String) -> SbpBanksDependencies {
    /**
     * The argument is ignored; only the query given at construction goes into the dependencies.
     */
    override fun invoke(it: String): SbpBanksDependencies = SbpBanksDependencies(
        query = query,
        sbpBanksClient = NetworkModule.getInstance(),
        orderDetailsClient = InternalZalvovikPaymentSdk.application
    )
}
