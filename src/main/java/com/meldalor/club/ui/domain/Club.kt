/*
 * Plain club record with coordinates and display text for address and schedule.
 */
package com.meldalor.club.ui.domain

data class Club(
    val id: Int,
    val latitude: Double,
    val longitude: Double,
    val address: String,
    val schedule: String
)
