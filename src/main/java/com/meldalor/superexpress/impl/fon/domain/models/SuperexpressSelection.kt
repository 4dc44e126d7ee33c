/*
 * Holds the chosen outcomes as an integer-to-integer map, together with how they were chosen.
 */
package com.meldalor.superexpress.impl.fon.domain.models

data class SuperexpressSelection(
    val outcomes: Map<Int, Int>,
    val type: SuperexpressSelectionType
)
