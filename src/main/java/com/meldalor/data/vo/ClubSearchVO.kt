/*
 * Pairs a city name with an optional club, which may be null.
 */
package com.meldalor.data.vo

data class ClubSearchVO(
    val city: String,
    val club: ClubVO?
)
