/*
 * Builds the map info window for a club marker: it inflates the club layout, reads the Club stored
 * as the marker's tag, and gives the widget the state ClubMapper builds from that club and the
 * optional user location.
 */
package com.meldalor.club.ui.adapter

import android.view.LayoutInflater
import android.view.View
import com.meldalor.R
import com.meldalor.club.ui.domain.Club
import com.meldalor.club.ui.util.ClubMapper
import com.meldalor.club.ui.widget.ClubWidget
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class ClubInfoAdapter(
    private val layoutInflater: LayoutInflater,
    private val userLocation: LatLng?
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker): View {
        val view: View = layoutInflater.inflate(R.layout.vh_club_info, null)

        view.findViewById<ClubWidget>(R.id.club_widget).run {
            (marker.tag as Club?)?.let { club ->
                acceptState(ClubMapper.map(club, userLocation))
            }
        }

        return view
    }

    /**
     * getInfoWindow never returns null, so the map draws that view as the whole window and does
     * not use these contents.
     */
    override fun getInfoContents(marker: Marker): View? = null
}
