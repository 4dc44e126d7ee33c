/*
 * Bundles superexpress carousel items with fracSize and the currency in use.
 */
package com.meldalor.betting2.domain.data

import com.meldalor.core.currency.ICurrency

data class SuperexpressBetCarouselState(
    val items: List<SuperexpressCarouselItem>,
    val fracSize: Int,
    val currency: ICurrency
)
