/*
 * Enum with two kinds of compound bet: cart and fast bet.
 */
package com.meldalor.betting.ui.vo.betplace

enum class CompoundBetType {
  CART,
  FAST_BET
}
