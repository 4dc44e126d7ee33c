/*
 * Network model of an activation rule; its deposit settings are nullable, so a response may omit
 * them.
 */
package com.meldalor.bonuses.impl.network.query

class ActivationRulesInfo(
    val objectId: String,
    val version: String,
    val caption: String,
    val byDepositEnabled: Boolean?,
    val minDepositSum: Long?,
    val fromDepositOrdinalNumber: Long?,
    val toDepositOrdinalNumber: Long?
)
