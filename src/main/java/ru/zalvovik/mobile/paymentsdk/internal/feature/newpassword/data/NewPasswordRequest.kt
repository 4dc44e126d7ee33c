package ru.zalvovik.mobile.paymentsdk.internal.feature.newpassword.data

import kotlinx.serialization.Serializable

/**
 * Sets a new password for the phone, confirmed by the SMS code.
 */
@Serializable
internal data class NewPasswordRequest(
    val phone: String,
    val password: String,
    val smsCode: String,
)
