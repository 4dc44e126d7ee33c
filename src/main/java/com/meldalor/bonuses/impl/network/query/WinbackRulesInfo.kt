/*
 * Versioned winback rules with rates, durations and texts. Every field is required except the two
 * filter flags, which are nullable Booleans, so a missing flag is distinct from false.
 */
package com.meldalor.bonuses.impl.network.query

class WinbackRulesInfo(
    val objectId: String,
    val version: String,
    val caption: String,
    val winbackRate: Long,
    val winbackDuration: Long,
    val conversionRate: Long,
    val bonusBetSaldoUsage: String,
    val shortDescription: String,
    val fullDescription: String,
    val rulesUrl: String,
    val sportCouponFilterEnabled: Boolean?,
    val casinoRoundFilterEnabled: Boolean?,
)
