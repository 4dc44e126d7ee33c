/*
 * Holds one club as received over the network: coordinates, schedule and description text, option
 * and metro ids as integers, gallery entries and a nullable publishedMode.
 */
package com.meldalor.feature.club.commons.network.dto

class ClubDTO(
        val id: Int,
        val geoId: Int,
        val address: String,
        val latitude: Double,
        val longitude: Double,
        val schedule: String,
        val options: List<Int>,
        val gallery: List<GalleryDTO>,
        val metro: List<Int>,
        val description: String,
        val howReachUs: String,
        val publishedMode: Int?
)
