/*
 * Declares a non-suspending stream whose emissions carry an optional BigDecimal free bets sum.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.core.common.data.Optional
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow

interface IGetFreeBetsSumUC {
    operator fun invoke(): Flow<Optional<BigDecimal>>
}
