/*
 * Defines the string key that names the favorite-team feature, and JvmName fixes the Java facade
 * class name for this file.
 */
@file:JvmName("FavoriteTeamPayloadKt")

package com.meldalor.feature.favoriteteam.api.ui.data

const val FAVORITE_TEAM_FEATURE = "favorite_team_feature"
