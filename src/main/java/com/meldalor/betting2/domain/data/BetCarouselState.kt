/*
 * Carousel items, together with the fracSize and currency that go with them.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.core.currency.ICurrency

data class BetCarouselState(
    val items: List<CarouselItem>,
    val fracSize: Int,
    val currency: ICurrency
)
