/*
 * Lazily creates the Retrofit implementation of BankAccountApi on first access and reuses it
 * afterwards.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class BankAccountApiProvider(
    private val retrofit: NetworkDependencies
) {

    val bankAccountApiService: BankAccountApi by lazy {
        retrofit.retrofit.create(BankAccountApi::class.java)
    }

}
