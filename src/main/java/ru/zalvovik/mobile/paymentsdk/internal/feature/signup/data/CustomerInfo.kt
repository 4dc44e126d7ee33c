package ru.zalvovik.mobile.paymentsdk.internal.feature.signup.data

import kotlinx.serialization.Serializable

/**
 * What the server knows of the customer of a payment: the phone the sign-up starts from.
 */
@Serializable
internal data class CustomerInfo(
    val phone: String,
)
