/*
 * Contract the clubs screen uses: Rx streams for map events, clubs in the area and permission
 * state, LiveData one-shot events for GPS, navigation and errors, and the actions that drive them.
 * It also exposes the location provider members.
 */
package com.meldalor.club.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.club.ui.domain.Club
import com.meldalor.club.ui.domain.Clubs
import com.meldalor.club.ui.domain.MapEvent
import com.meldalor.club.ui.domain.Screen
import com.meldalor.club.ui.domain.provider.ILocationProvider
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.wrapper.ErrorData
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Observable
import kotlin.Unit

interface IClubsViewModel : IViewModel, ILocationProvider {
    val rxMapEvent: Observable<MapEvent>
    val rxClubsItemsInCurrentArea: Observable<Clubs>
    val rxIsPermissionGranted: Observable<Boolean>

    val gpsIsNotEnabledEvent: LiveData<Unit>
    val openScreenEvent: LiveData<Screen>
    val errorData: LiveData<ErrorData>

    /**
     * Null means permissions have not been answered yet.
     */
    fun isPermissionGranted(): Boolean?
    fun needToRequestPermissions(): Boolean
    fun onPermissionGranted(isGranted: Boolean)

    fun getUserLocation(): LatLng?

    fun requestClubInArea(northeast: LatLng, southwest: LatLng)

    /**
     * Switches to the map screen and asks the map to show this club.
     */
    fun selectClub(club: Club)

    fun search(query: String)

    fun startSearching()

    fun finishSearching()

    fun openMyLocation()
}
