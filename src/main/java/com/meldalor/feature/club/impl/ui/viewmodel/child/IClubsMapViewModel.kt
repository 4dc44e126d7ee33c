/*
 * Exposes the map screen's club markers, camera requests and location state, and lets the view ask
 * for clubs in the area it shows.
 */
package com.meldalor.feature.club.impl.ui.viewmodel.child

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.feature.club.commons.ui.domain.Zoom
import com.google.android.gms.maps.model.LatLng

interface IClubsMapViewModel : IViewModel {
    /**
     * Can be a set that grows over time, or a whole filtered list.
     */
    val clubItems: LiveData<Collection<Club>>
    /**
     * Null when the parent has no user location.
     */
    val userLocation: LatLng?
    val zoomEvent: LiveData<Zoom>
    val isMyLocationEnabled: LiveData<Boolean>
    /**
     * The view passes the corners of its visible map area here; the matching clubs arrive later
     * through clubItems.
     */
    fun requestClubInArea(northeast: LatLng, southwest: LatLng)
    fun selectClub(club: Club)
}
