package ru.zalvovik.mobile.paymentsdk.internal.feature.signup.data

import kotlinx.serialization.Serializable

/**
 * Finishes a sign-up with the password, the e-mail for notifications and the SMS code.
 */
@Serializable
internal data class RegistrationRequest(
    val password: String,
    val notifyEmail: String,
    val isSignup: Boolean,
    val confirmCode: String,
)
