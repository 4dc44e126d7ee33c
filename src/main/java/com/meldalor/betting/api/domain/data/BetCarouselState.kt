/*
 * Bundles the carousel items with a fraction size and currency in one value-compared data class.
 */
package com.meldalor.betting.api.domain.data

import com.meldalor.core.currency.api.domain.ICurrency

data class BetCarouselState(
    val items: List<CarouselItem>,
    val fracSize: Int,

    val currency: ICurrency
)
