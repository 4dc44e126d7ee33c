package com.meldalor.betting.ui.vo.betplace

/**
 * Determines which partial binding should be used when diff found.
 */
sealed class BetCarouselPayloadVO {
  companion object {
    /**
     * Returns a partial payload only when the same quote changed cart membership; a null result
     * means a full rebind.
     */
    fun create(
      oldItem: BetCarouselItemVO.CartStateToggle,
      newItem: BetCarouselItemVO.CartStateToggle
    ): BetCarouselPayloadVO? {
      // Different quotes get no partial payload
      if (oldItem.couponItem.compositeQuoteID != newItem.couponItem.compositeQuoteID) {
        return null
      }
      // With no change in isInCart, both false or both true, there is nothing to animate, so null
      // is returned.
      return when {
        !oldItem.isInCart && newItem.isInCart -> AddedToCart
        oldItem.isInCart && !newItem.isInCart -> RemovedFromCart
        else -> null
      }
    }
  }

  object AddedToCart : BetCarouselPayloadVO()
  object RemovedFromCart : BetCarouselPayloadVO()
}
