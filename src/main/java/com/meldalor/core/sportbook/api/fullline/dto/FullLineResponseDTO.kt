/*
 * Pairs a result string with event misc entries, which default to empty.
 */
package com.meldalor.core.sportbook.api.fullline.dto

data class FullLineResponseDTO(
        val result: String,
        val eventMiscs: List<FullLineEventMiscDTO> = emptyList()
)
