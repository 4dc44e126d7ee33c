/*
 * Serializable request body to start a pocket operation: a required channel plus optional codes,
 * identifiers, flags and message.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.webpayment.data

import kotlinx.serialization.Serializable

/**
 * Only channel is non-null; the next three fields have no defaults, so callers must pass them,
 * even as null.
 */
@Serializable
internal data class StartPocketRequest(
    val channel: String,
    val smsCode: String?,
    val rememberPocket: Boolean?,
    val dradadexTid: String?,
    val recipientBankId: String? = null,
    val pocketCode: String? = null,
    val appInstalled: String? = null,
    val sberPocketId: String? = null,
    val pocketName: String? = null,
    val appDeepLink: String? = null,
    val senderMessage: String? = null
)
