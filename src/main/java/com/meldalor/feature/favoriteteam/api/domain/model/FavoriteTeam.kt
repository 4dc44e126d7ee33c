/*
 * Holds one team's id, display name and optional flag and native-name resource ids.
 */
package com.meldalor.feature.favoriteteam.api.domain.model

data class FavoriteTeam(
    val id: Int,
    val name: String,
    val countryFlagRes: Int?,
    val nativeNameRes: Int?,
)
