/*
 * Result of using a bonus: a nullable status and a nullable promo identifier.
 */
package com.solrerix.domain.bonuses.model

data class BonusActivationInfo(
    val status: UseBonusStatus?,
    val promoId: String?,
)
