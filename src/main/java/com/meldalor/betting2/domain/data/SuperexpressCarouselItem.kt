/*
 * Models superexpress carousel items as a sealed hierarchy in which each item carries its own
 * isAvailable flag; the three AutoSelect variants also share isSelected through abstract
 * properties, so their state can be read without checking the concrete variant.
 */
package com.meldalor.betting2.domain.data

import java.math.BigDecimal

sealed class SuperexpressCarouselItem {
    sealed class AutoSelect : SuperexpressCarouselItem() {
        abstract val isSelected: Boolean
        abstract val isAvailable: Boolean

        data class Random(
            override val isSelected: Boolean,
            override val isAvailable: Boolean
        ) : AutoSelect()

        data class Favorites(
            override val isSelected: Boolean,
            override val isAvailable: Boolean
        ) : AutoSelect()

        data class Outsiders(
            override val isSelected: Boolean,
            override val isAvailable: Boolean
        ) : AutoSelect()
    }

    data class CancelSelection(
        val isAvailable: Boolean
    ) : SuperexpressCarouselItem()

    data class RevertSelection(
        val isAvailable: Boolean
    ) : SuperexpressCarouselItem()

    /**
     * Only this item holds extra data besides availability: a balance amount and a highlight flag.
     */
    data class MakeDeposit(
        val balance: BigDecimal,
        val isHighlighted: Boolean,
        val isAvailable: Boolean
    ) : SuperexpressCarouselItem()
}
