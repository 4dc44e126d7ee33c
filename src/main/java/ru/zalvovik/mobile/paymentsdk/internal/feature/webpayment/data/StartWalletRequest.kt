package ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data

import kotlinx.serialization.Serializable

/**
 * Serialized as the request body; a null dradadexTid is still a nullable field that callers may
 * leave empty.
 */
@Serializable
internal data class StartWalletRequest(
    val walletCode: String,
    val dradadexTid: String?,
)
