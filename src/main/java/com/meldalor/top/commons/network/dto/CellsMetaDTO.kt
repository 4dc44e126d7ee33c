/*
 * Holds a nullable cell list with an isTitle flag; MarketDTO uses it.
 */
package com.meldalor.top.commons.network.dto

data class CellsMetaDTO(
    val isTitle: Boolean,
    val cells: List<CellDTO>?
)
