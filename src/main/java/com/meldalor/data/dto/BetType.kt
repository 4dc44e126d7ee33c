/*
 * Tags a bet as either regular or a free bet.
 */
package com.meldalor.data.dto

sealed class BetType {
    class Regular : BetType()
    class FreeBet : BetType()
}
