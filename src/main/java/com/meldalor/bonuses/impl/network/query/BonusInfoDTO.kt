/*
 * Bonus record received from the network; times are Long values, and use time, status time and
 * several reference ids are nullable.
 */
package com.meldalor.bonuses.impl.network.query

class BonusInfoDTO(
    val objectId: String,
    val version: String,
    val rulesId: String,
    val sum: Double,
    val createTime: Long,
    val expireTime: Long,
    val useTime: Long?,
    val ident: String,
    val status: String,
    val statusTime: Long?,
    val showSettingsId: String?,
    val winbackOrder: String?,
    val activationRulesId: String?,
    val canUseBonus: Boolean
)
