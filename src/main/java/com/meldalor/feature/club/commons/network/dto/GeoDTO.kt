/*
 * A geographic area with parent id, kind, sort order, coordinates and metro flag.
 */
package com.meldalor.feature.club.commons.network.dto

class GeoDTO(
        val id: Int,
        val parentId: Int,
        val type: GeoType,
        val name: String,
        val sortOrder: Int,
        val latitude: Double,
        val longitude: Double,
        val hasMetro: Boolean
)
