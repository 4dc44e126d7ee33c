/*
 * Contract exposing a default position, GPS state and current location as map coordinates.
 */
package com.meldalor.core.api.ui.domain.provider

import com.google.android.gms.maps.model.LatLng

interface ILocationProvider {

    val defaultLatLng: LatLng

    val isGpsEnabled: Boolean

    val currentLocation: LatLng
}
