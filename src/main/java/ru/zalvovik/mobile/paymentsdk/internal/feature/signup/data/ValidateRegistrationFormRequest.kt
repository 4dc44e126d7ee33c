package ru.zalvovik.mobile.paymentsdk.internal.feature.signup.data

import kotlinx.serialization.Serializable

/**
 * The sign-up form that the server checks before an SMS code is sent.
 */
@Serializable
internal data class ValidateRegistrationFormRequest(
    val password: String,
    val email: String,
)
