/*
 * Supplies the inner view of a Google Maps marker popup. It fills a club layout, showing the
 * marker's title as the address and its snippet as the working hours.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.meldalor.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class ClubInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * Returning null keeps the map's default window frame, so the map calls getInfoContents to get
     * the inner view.
     */
    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.vh_club_info, null)
        view.findViewById<TextView>(R.id.clubAddress).text = marker.title
        view.findViewById<TextView>(R.id.clubWorkingHours).text = marker.snippet
        return view
    }

}
