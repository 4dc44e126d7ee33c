package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context

/**
 * Holds the merchant settings that are kept between payments.
 */
internal class SettingsProvider(private val context: Context) {
    val settings: MerchantInfoStorage by lazy { MerchantInfoStorage(context) }
}

/**
 * Makes the [SettingsProvider] of the initialised SDK.
 */
internal object SettingsProviderFactory : () -> SettingsProvider {
    override fun invoke(): SettingsProvider = SettingsProvider(InternalZalvovikPaymentSdk.application)
}
