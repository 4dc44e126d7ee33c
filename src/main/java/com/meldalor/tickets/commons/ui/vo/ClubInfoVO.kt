/*
 * Holds a club's geo identifier and its address as plain values.
 */
package com.meldalor.tickets.commons.ui.vo

class ClubInfoVO(
    val geoId: Int,
    val address: String
)
