/*
 * Outcome constants set to distinct powers of two, so any OR-ed combination of them stays
 * distinguishable.
 */
package com.meldalor.data.vo

object SuperexpressState {
    const val BET_1 = 1
    const val BET_X = 2
    const val BET_2 = 4
}
