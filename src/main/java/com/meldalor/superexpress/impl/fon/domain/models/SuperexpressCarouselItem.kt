/*
 * Sealed set of carousel items: a deposit prompt carrying balance and currency, three auto-select
 * modes, and cancel and revert actions. Every item has an isAvailable flag, and the auto-select
 * items also expose isSelected through their shared abstract parent.
 */
package com.meldalor.superexpress.impl.fon.domain.models

import com.meldalor.core.currency.api.domain.ICurrency
import java.math.BigDecimal

sealed class SuperexpressCarouselItem {

    data class MakeDeposit(
        val balance: BigDecimal,
        val isHighlighted: Boolean,
        val isAvailable: Boolean,
        val currency: ICurrency,
    ) : SuperexpressCarouselItem()

    /**
     * Random, Bookmakers and Pool share these abstract flags, so code can read them without
     * matching on the subtype.
     */
    sealed class AutoSelect : SuperexpressCarouselItem() {

        abstract val isSelected: Boolean

        abstract val isAvailable: Boolean

        data class Random(
            override val isSelected: Boolean,
            override val isAvailable: Boolean,
        ) : AutoSelect()

        data class Bookmakers(
            override val isSelected: Boolean,
            override val isAvailable: Boolean,
        ) : AutoSelect()

        data class Pool(
            override val isSelected: Boolean,
            override val isAvailable: Boolean,
        ) : AutoSelect()
    }

    data class CancelSelection(
        val isAvailable: Boolean,
    ) : SuperexpressCarouselItem()

    data class RevertSelection(
        val isAvailable: Boolean,
    ) : SuperexpressCarouselItem()
}
