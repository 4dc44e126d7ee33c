/*
 * Adapts a Club for map marker clustering: the position comes from the club's coordinates, the
 * title from its address and the snippet from its schedule.
 */
package com.meldalor.club.ui.domain

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ClubClusterItem(
    val club: Club,
    val latLng: LatLng
) : ClusterItem {

    companion object {
        fun fromClub(club: Club) = ClubClusterItem(club, LatLng(club.latitude, club.longitude))
    }

    override fun getTitle(): String = club.address

    override fun getSnippet(): String = club.schedule

    override fun getPosition(): LatLng = latLng
}
