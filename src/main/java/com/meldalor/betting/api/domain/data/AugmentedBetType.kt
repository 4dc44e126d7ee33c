package com.meldalor.betting.api.domain.data

import com.meldalor.coupon.api.domain.data.BetType

/**
 * Only Single is a data class; Express and System compare by identity.
 */
sealed class AugmentedBetType {
    abstract val type: BetType

    /** @property type type of the carousel button
     * */
    data class Single(override val type: BetType.Single) : AugmentedBetType()

    /** @property type type of the carousel button
     * */
    class Express(override val type: BetType.Express) : AugmentedBetType()

    /**
     * @property type type of the carousel button
     * @property isInSystemSelectionMode whether the carousel button is in the edit mode where user is currently able to unset selected entries in the carousel
     * */
    class System(override val type: BetType.System, val isInSystemSelectionMode: Boolean) : AugmentedBetType()
}
