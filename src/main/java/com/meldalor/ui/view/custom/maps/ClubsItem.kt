/*
 * Adapts a club's location and details into an item that the map clustering library can place and
 * label.
 */
package com.meldalor.ui.view.custom.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class ClubsItem(private val latLng: LatLng,
                private val address: String,
                private val workingHours: String,
                val closed: Boolean,
                val phoneNumber: String) : ClusterItem {

    override fun getPosition() = latLng

    override fun getTitle() = address

    override fun getSnippet() = workingHours

}
