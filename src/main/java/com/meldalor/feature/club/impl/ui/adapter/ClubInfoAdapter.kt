/*
 * Gives club markers a custom Google Maps info window and passes clicks on it back to the caller.
 * Each marker's tag is read as a Club. getInfoWindow inflates vh_club_info and fills its
 * ClubWidget from that club and the optional user location. onInfoWindowClick hands the same club
 * to the callback.
 */
package com.meldalor.feature.club.impl.ui.adapter

import android.view.LayoutInflater
import android.view.View

import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.feature.club.commons.ui.util.ClubMapper
import com.meldalor.feature.club.impl.R
import com.meldalor.feature.club.impl.ui.widget.ClubWidget
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class ClubInfoAdapter(
    private val layoutInflater: LayoutInflater,
    private val userLocation: LatLng?,
    private val onClubSelected: (Club) -> Unit
) : GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {

    /**
     * The Maps API does not ask for contents here, because getInfoWindow always returns a non-null
     * view that forms the whole window.
     */
    override fun getInfoContents(marker: Marker?): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View {
        val view = layoutInflater.inflate(R.layout.vh_club_info, null)

        val clubWidget: ClubWidget = view.findViewById(R.id.club_widget)
        // When a marker has no tag, the widget keeps its layout defaults.
        marker.tag?.let { tag ->
            clubWidget.acceptState(
                ClubMapper.map(tag as Club, userLocation)
            )
        }

        return view
    }

    override fun onInfoWindowClick(marker: Marker) {
        onClubSelected(marker.tag as Club)
    }
}
