/*
 * A club option with caption, description and sort order, keyed by id.
 */
package com.meldalor.feature.club.commons.network.dto

class OptionDTO(
        val id: Int,
        val caption: String,
        val description: String,
        val sortOrder: Int
)
