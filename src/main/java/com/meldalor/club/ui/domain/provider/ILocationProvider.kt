/*
 * Contract for getting the user's current map position, a fallback position and GPS state.
 */
package com.meldalor.club.ui.domain.provider

import com.google.android.gms.maps.model.LatLng

interface ILocationProvider {
    val currentLocation: LatLng
    val defaultLatLng: LatLng
    val isGpsEnabled: Boolean
}
