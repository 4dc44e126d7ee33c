/*
 * Serializable payment request combining the version numbers, payment methods, transaction and
 * merchant info, shipping parameters and two required-data flags. No property has a default, so
 * building one needs every value, and decoding fails if any key is missing.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.googlepay.request

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentDataRequestDto(
    val apiVersion: Int,
    val apiVersionMinor: Int,
    val allowedPaymentMethods: List<PaymentMethod>,
    val transactionInfo: TransactionInfo,
    val merchantInfo: MerchantInfo,
    val shippingAddressParameters: ShippingAddressParameters,
    val shippingAddressRequired: Boolean,
    val emailRequired: Boolean,
)
