/*
 * Holds a club's address, hours, phone, coordinates and closed flag, and implements
 * java.io.Serializable.
 */
package com.meldalor.data.vo

import java.io.Serializable

data class ClubVO(
    val address: String,
    val workingHours: String,
    val phoneNumber: String,
    val lat: Double,
    val lng: Double,
    val closed: Boolean,
) : Serializable
