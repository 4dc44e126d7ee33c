/*
 * Holds a top event together with one cell as a single value.
 */
package com.meldalor.top.domain.dto

import com.meldalor.sdk.top.model.CellDTO
import com.meldalor.sdk.top.model.TopEventDTO

data class TopQuoteDTO(
        val event: TopEventDTO,
        val cell: CellDTO
)
