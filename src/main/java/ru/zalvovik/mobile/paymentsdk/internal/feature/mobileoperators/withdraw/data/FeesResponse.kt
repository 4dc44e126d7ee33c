/*
 * Serializable pair of money values: the customer's fee and the amount once fees are added.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.mobileoperators.withdraw.data

import java.math.BigDecimal

import kotlinx.serialization.Serializable

import ru.zalvovik.mobile.paymentsdk.internal.BigDecimalSerializer

/**
 * Both fields go through BigDecimalSerializer, which keeps the amounts as exact decimals.
 */
@Serializable
internal data class FeesResponse(
    @Serializable(with = BigDecimalSerializer::class)
    val customerFeesAmount: BigDecimal,
    @Serializable(with = BigDecimalSerializer::class)
    val amountWithFees: BigDecimal,
)
