/*
 * Decides whether the single-bet carousel should show its item as already in the cart.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet.internal

import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.coupon.domain.data.CouponItem

internal object SingleBetUcUtil {

	fun createBetCarouselCartItemState(
		selectedCouponItems: List<CouponItem>,
		cartCouponItems: List<CouponItem>
	): BetCarouselCartItemStateVO {
		// True only if the first selected item's quote ID matches some cart item's ID, so an empty
		// selection or empty cart gives NOT_IN_CART.
		val shouldShowSwipeHint =
			selectedCouponItems.firstOrNull()?.compositeQuoteID?.let { compositeQuoteID ->
				cartCouponItems.any { it.compositeQuoteID == compositeQuoteID }
			} ?: false
		return if (shouldShowSwipeHint) {
			BetCarouselCartItemStateVO.SHOW_ITEM_IN_CART
		} else BetCarouselCartItemStateVO.SHOW_ITEM_NOT_IN_CART
	}
}
