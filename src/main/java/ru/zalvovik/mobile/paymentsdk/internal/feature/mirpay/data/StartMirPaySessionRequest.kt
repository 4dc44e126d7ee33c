package ru.zalvovik.mobile.paymentsdk.internal.feature.mirpay.data

import kotlinx.serialization.Serializable

/**
 * dradadexTid is nullable, so a session can start without one.
 */
@Serializable
internal data class StartMirPaySessionRequest(
    val sessionType: String,
    val dradadexTid: String?,
)
