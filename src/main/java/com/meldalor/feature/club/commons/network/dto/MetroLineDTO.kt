/*
 * A metro line with name, design text, description and integer colour.
 */
package com.meldalor.feature.club.commons.network.dto

class MetroLineDTO(
        val id: Int,
        val name: String,
        val design: String,
        val description: String,
        val color: Int
)
