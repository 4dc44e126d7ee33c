/*
 * Draws each individual club marker on the clustered map with an icon that depends on whether the
 * club is closed. Grouped clusters keep the library's default look.
 */
package com.meldalor.ui.view.custom.maps

import android.content.Context

import com.meldalor.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ClubsRenderer(context: Context,
                    map: GoogleMap,
                    clusterManager: ClusterManager<ClubsItem>)
    : DefaultClusterRenderer<ClubsItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: ClubsItem, markerOptions: MarkerOptions) {
        // Runs first so the default marker options are set before the icon below replaces the
        // default one.
        super.onBeforeClusterItemRendered(item, markerOptions)
        val markerIcon = if (item.closed) {
            R.drawable.ic_club_close
        } else {
            R.drawable.ic_club_open
        }
        markerOptions.icon(BitmapDescriptorFactory.fromResource(markerIcon))
    }

}
