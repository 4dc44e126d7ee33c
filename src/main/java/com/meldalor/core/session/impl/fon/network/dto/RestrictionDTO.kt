package com.meldalor.core.session.impl.fon.network.dto

/**
 * ### Restrictions
 *
 * ### Class attributes
 * - **kind** — Restriction type.
 * - **reason** — Reason for restriction.
 * - **limit1Month** (optional) — Amount + currency for the user’s monthly limit.
 * - **limit7Days** (optional) — Amount + currency for user’s weekly limit.
 * - **limit1Day** (optional) — Amount + currency for the user’s daily limit.
 * - **oneTimeLimit** (optional) — Amount + currency of one user transfer.
 * - **totalLimit** (optional) — Amount + currency of the total user turn.
 */
data class RestrictionDTO(
    val kind: String,
    val reason: String,
    val oneTimeLimit: CurrencyValueDTO?,
    val totalLimit: CurrencyValueDTO?,
    val limit1Day: CurrencyValueDTO?,
    val limit7Days: CurrencyValueDTO?,
    val limit1Month: CurrencyValueDTO?
)
