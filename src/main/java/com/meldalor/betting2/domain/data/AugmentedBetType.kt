/*
 * Wraps a coupon BetType so that each case holds its matching BetType subtype. Only the system
 * case adds a flag for whether system selection mode is on.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.coupon.domain.data.BetType

/**
 * Enhanced [BetType].
 */
sealed class AugmentedBetType {
    abstract val type: BetType

    data class Single(
        override val type: BetType.Single
    ) : AugmentedBetType()

    class Express(
        override val type: BetType.Express
    ) : AugmentedBetType()

    class System(
        override val type: BetType.System,
        val isInSystemSelectionMode: Boolean
    ) : AugmentedBetType()
}
