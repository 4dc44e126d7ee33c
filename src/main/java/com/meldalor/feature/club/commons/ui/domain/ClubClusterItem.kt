/*
 * Wraps a Club so the map clustering library can place its marker and label it with the club's
 * address as title and schedule as snippet.
 */
package com.meldalor.feature.club.commons.ui.domain

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ClubClusterItem(
        val club: Club,
        private val latLng: LatLng
) : ClusterItem {

    override fun getSnippet(): String = club.schedule

    override fun getTitle(): String = club.address

    override fun getPosition(): LatLng = latLng

    companion object {
        /**
         * Derives the position from the club's own latitude and longitude.
         */
        fun fromClub(club: Club): ClubClusterItem = ClubClusterItem(club, LatLng(club.latitude, club.longitude))
    }
}
