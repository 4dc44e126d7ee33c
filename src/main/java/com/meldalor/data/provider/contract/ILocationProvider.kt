/*
 * Declares synchronous getters returning the current location and Moscow's coordinates as LatLng.
 */
package com.meldalor.data.provider.contract

import com.google.android.gms.maps.model.LatLng

interface ILocationProvider {

    fun getCurrentLocation(): LatLng
    fun getMoscowLatLng(): LatLng
}
