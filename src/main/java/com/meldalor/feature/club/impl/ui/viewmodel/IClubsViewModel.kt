/*
 * Declares what the club screen observes and calls: Rx streams for area results, map events and
 * permission state, LiveData for navigation, GPS prompts, errors and pick completion, and commands
 * for loading an area, selecting a club and searching.
 */
package com.meldalor.feature.club.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.domain.provider.ILocationProvider
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.feature.club.commons.ui.domain.Clubs
import com.meldalor.feature.club.commons.ui.domain.MapEvent
import com.meldalor.feature.club.commons.ui.domain.Screen
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import kotlin.Unit

interface IClubsViewModel : IViewModel, ILocationProvider {
    /**
     * The streams are typed as Observable, so views can subscribe but cannot push values.
     */
    val rxClubsItemsInCurrentArea: Observable<Clubs>
    val rxMapEvent: Observable<MapEvent>
    val rxIsPermissionGranted: Observable<Boolean>

    val openScreenEvent: LiveData<Screen>
    val gpsIsNotEnabledEvent: LiveData<Unit>
    val errorData: LiveData<ErrorData>
    val onResultPicked: LiveData<Unit>

    fun isPermissionGranted(): Boolean?
    fun getUserLocation(): LatLng?
    fun onPermissionGranted(isGranted: Boolean)
    /**
     * The bounds are the visible map's northeast and southwest corners.
     */
    fun requestClubInArea(northeast: LatLng, southwest: LatLng)
    fun selectClub(club: Club)
    fun search(query: String)
    fun startSearching()
    fun finishSearching()
    fun openMyLocation()
    fun needToRequestPermissions(): Boolean
}
