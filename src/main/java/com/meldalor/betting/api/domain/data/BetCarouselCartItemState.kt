package com.meldalor.betting.api.domain.data

/**
 * Carousel's corner info about state of partially selected item.
 */
enum class BetCarouselCartItemState {

    /**
     * enabled state when item definitely can be added to cart.
     */
    SHOW_ITEM_IN_CART,

    /**
     * disabled state when item can be added to cart
     * but is not yet: show error icon instead.
     */
    SHOW_ITEM_NOT_IN_CART,

    /**
     * don't show info in carousel corner.
     */
    HIDE
}
