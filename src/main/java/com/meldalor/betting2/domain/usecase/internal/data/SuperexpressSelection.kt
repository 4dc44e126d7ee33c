/*
 * Pairs an Int-to-Int outcomes map with the kind of selection that produced it.
 */
package com.meldalor.betting2.domain.usecase.internal.data

data class SuperexpressSelection(
    val outcomes: Map<Int, Int>,
    val type: SuperexpressSelectionType
)
