/*
 * Models bet types: single holds an item ID, system holds a bet count.
 */
package com.meldalor.coupon.api.domain.data

import com.meldalor.core.api.domain.CompositeQuoteID

sealed class BetType {

	data class Single(val couponItemId: CompositeQuoteID) : BetType()
	data class System(val betsInSystem: Int) : BetType()
	object Express : BetType()
}
