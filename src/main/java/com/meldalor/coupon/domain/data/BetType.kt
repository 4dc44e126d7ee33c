/*
 * Sealed bet kinds: a single on one quote ID, an express, or a system with a count.
 */
package com.meldalor.coupon.domain.data

import com.meldalor.data.dto.CompositeQuoteID

sealed class BetType {

    data class Single(val couponItemId: CompositeQuoteID) : BetType()

    object Express : BetType()

    data class System(val betsInSystem: Int) : BetType()
}
