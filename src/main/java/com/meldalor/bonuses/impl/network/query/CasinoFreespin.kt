/*
 * Casino freespin record received from the network; as a data class it has value equality and
 * copy. The restriction object is nullable, while restrictionId is declared non-null.
 */
package com.meldalor.bonuses.impl.network.query

data class CasinoFreespin(
    val objectId: String,
    val version: String,
    val deleted: Boolean?,
    val currencyCode: String,
    val roundBet: String,
    val roundCount: Int,
    val createTime: Long,
    val startActiveTime: Long,
    val expireTime: Long,
    val state: String,
    val stateTime: Long?,
    val aggregator: String?,
    val provider: String?,
    val manualGame: String?,
    val ident: String,
    val restrictionId: String,
    val restriction: FreespinRestriction?
)
