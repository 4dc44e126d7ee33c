/*
 * Names the two ways a bet can be placed: a single bet or a cart.
 */
package com.meldalor.betting.domain.data

enum class BetMode {
    SINGLE_BET,
    CART,
}
