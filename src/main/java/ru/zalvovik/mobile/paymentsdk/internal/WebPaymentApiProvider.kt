/*
 * Creates the PaymentApi Retrofit service lazily on the first getStore call, then returns that
 * same instance every time after.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class WebPaymentApiProvider(
    private val apiProvider: NetworkDependencies
) : StateProvider {

    private val webPaymentApiService by lazy {
        apiProvider.retrofit.create(PaymentApi::class.java)
    }

    override fun getStore(): PaymentApi = webPaymentApiService
}
