/*
 * Pairs exactly two ComboFactor values, with data-class equality over both.
 */
package com.meldalor.core.api.domain

data class ComboParts(
    val factor1: ComboFactor,
    val factor2: ComboFactor,
)
