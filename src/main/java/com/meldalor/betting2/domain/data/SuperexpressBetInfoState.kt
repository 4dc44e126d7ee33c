/*
 * Carries only the number of outcomes in a superexpress bet.
 */
package com.meldalor.betting2.domain.data

data class SuperexpressBetInfoState(
    val outcomesCount: Int
)
