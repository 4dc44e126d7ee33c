/*
 * The UI's club: id, position, address and schedule, compared by value.
 */
package com.meldalor.feature.club.commons.ui.domain

data class Club(
        val id: Int,
        val latitude: Double,
        val longitude: Double,
        val address: String,
        val schedule: String
)
