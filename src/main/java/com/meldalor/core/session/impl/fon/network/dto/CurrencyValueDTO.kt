package com.meldalor.core.session.impl.fon.network.dto

/**
 * This structure is used to transfer the value of a limit in one currency.
 * ### Class attributes
 * - **currencyId** — The currency to which the limit relates.
 * - **value** — Value.
 */
data class CurrencyValueDTO(
    val currencyId: Int,
    val value: Double
)
