/*
 * Three display states for a carousel item's cart toggle, including hidden.
 */
package com.meldalor.betting.ui.vo.betplace

enum class BetCarouselCartItemStateVO {
  SHOW_ITEM_IN_CART,
  SHOW_ITEM_NOT_IN_CART,
  HIDE
}
