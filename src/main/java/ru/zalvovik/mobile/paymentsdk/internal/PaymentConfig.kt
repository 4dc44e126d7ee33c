/*
 * Holds shared SDK settings: the JSON codec and the Google Pay wallet and card parameters.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import kotlinx.serialization.json.Json

/**
 * Неизменяемые настройки SDK.
 */
internal object PaymentConfig {

    val json: Json = Json {
        // Extra fields in incoming JSON are skipped instead of failing decoding.
        ignoreUnknownKeys = true
        // Properties equal to their defaults are still written when encoding.
        encodeDefaults = true
    }

    val walletOptions: Wallet.WalletOptions = Wallet.WalletOptions.Builder()
        .setEnvironment(WalletConstants.ENVIRONMENT_TEST)
        .build()

    val authMethods: List<String> = listOf("CRYPTOGRAM_3DS")
    val cardNetworks: List<String> = listOf("AMEX", "DISCOVER", "JCB", "MASTERCARD", "VISA")
}
