/*
 * Holder for one Superexpress record: id, three millisecond timestamps, BigDecimal amounts and
 * stake bounds, and a Currency. As a plain class it compares by reference.
 */
package com.meldalor.data.model

import java.math.BigDecimal
import java.util.Currency

class SuperexpressInfo(
    val id: Int,
    val createdTimeMillis: Long,
    val startedTimeMillis: Long,
    val endedTimeMillis: Long,
    val jackpot: BigDecimal,
    val advJackpot: BigDecimal,
    val pool: BigDecimal,
    val minStake: BigDecimal,
    val maxStake: BigDecimal,
    val currency: Currency
)
