/*
 * Wires the SBP banks repository for one payment key from a settings holder built on the context
 * and a Retrofit SbpBanksApi, each created lazily on first use of sbpBanksStore.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

internal class SbpBanksDependencies(
    private val paymentKey: String,
    private val retrofitProvider: NetworkDependencies,
    private val context: Context
) {

    private val banksDataSource by lazy { SbpSettingsHolder(context) }

    private val sbpBanksNetworkApi by lazy {
        retrofitProvider.retrofit.create(SbpBanksApi::class.java)
    }

    val sbpBanksStore: ItemRepository by lazy {
        SbpBanksRepositoryImpl(
            paymentId = paymentKey,
            networkApi = sbpBanksNetworkApi,
            localStorage = banksDataSource,
            context = context
        )
    }
}
