/*
 * Contract for the clubs map screen: clubs, zoom commands and a my-location flag to observe, the
 * user location, and area requests given by the bounding box corners.
 */
package com.meldalor.club.ui.viewmodel.child

import androidx.lifecycle.LiveData

import com.meldalor.club.ui.domain.Club
import com.meldalor.club.ui.domain.Zoom
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.google.android.gms.maps.model.LatLng

interface IClubsMapViewModel : IViewModel {
    val clubItems: LiveData<Collection<Club>>

    val userLocation: LatLng?

    fun requestClubInArea(northeast: LatLng, southwest: LatLng)

    val zoomEvent: LiveData<Zoom>

    val isMyLocationEnabled: LiveData<Boolean>
}
