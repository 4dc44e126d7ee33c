/*
 * Raw superexpress draw data with BigDecimal amounts, stake limits, games and currency.
 */
package com.meldalor.superexpress.domain.info.model

import com.meldalor.core.currency.ICurrency
import java.math.BigDecimal

data class SuperexpressInfoData(
    val id: Long,
    val endTime: Long,
    val pool: BigDecimal,
    val minStake: BigDecimal,
    val maxStake: BigDecimal,
    val jackpot: BigDecimal,
    val games: List<SuperexpressInfoGameData>,
    val currency: ICurrency,
) {

    /**
     * A zero id marks an absent draw, so id 0 gives false and id 5 gives true.
     */
    val isExist: Boolean
        get() = id != 0L

}
