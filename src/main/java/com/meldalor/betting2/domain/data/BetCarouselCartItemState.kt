/*
 * Whether a carousel item is shown in the cart, shown outside it, or hidden.
 */
package com.meldalor.betting2.domain.data

enum class BetCarouselCartItemState {
    SHOW_ITEM_IN_CART,
    SHOW_ITEM_NOT_IN_CART,
    HIDE
}
