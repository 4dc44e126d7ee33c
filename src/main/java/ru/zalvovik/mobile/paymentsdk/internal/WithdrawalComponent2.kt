/*
 * Holds the dependencies for one mobile withdrawal payment and builds its Retrofit API service and
 * repository lazily. Accessing the repository forces the service, and each is created once on
 * first access.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class WithdrawalComponent2(
    val paymentId: String,
    val networkDeps: NetworkDependencies,
    val apiServiceProvider: WebPaymentApiProvider,
    val profileServiceProvider: OptionsSource,
    val pocketServiceProvider: DradadexApiProvider
) {

    val mobileWithdrawalServiceApi: Lazy<PaymentApi3> = lazy {
        networkDeps.retrofit.create(PaymentApi3::class.java)
    }

    val withdrawalController: Lazy<MobileWithdrawalRepository> = lazy {
        // The store, screen and options request are taken from their providers only at this first
        // access.
        MobileWithdrawalRepository(
            paymentId,
            mobileWithdrawalServiceApi.value,
            apiServiceProvider.getStore(),
            pocketServiceProvider.screen(),
            profileServiceProvider.optionsRequest()
        )
    }
}
