package com.meldalor.feature.club.commons.network.dto

/**
 * One metro station; lineId refers to its MetroLineDTO.
 */
class MetroStationDTO(
        val id: Int,
        val lineId: Int,
        val name: String,
        val sortOrder: Int
)
