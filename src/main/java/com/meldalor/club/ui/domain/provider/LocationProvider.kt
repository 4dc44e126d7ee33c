/*
 * Supplies map coordinates from the device's last known locations, falling back to a fixed default
 * point. The currentLocation getter runs getCurrentLalLng on every read, which returns null when
 * location permissions are missing or no provider has a cached fix. That null is replaced by
 * defaultLatLng. The locationManager field serves the lookup, while isGpsEnabled asks the context
 * for the manager again.
 */
package com.meldalor.club.ui.domain.provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager
import com.meldalor.utils.isNotGrantedPermissions
import com.google.android.gms.maps.model.LatLng
import org.jetbrains.anko.locationManager

@SuppressLint("MissingPermission")
class LocationProvider(private val context: Context) : ILocationProvider {

    private val locationManager = context.locationManager

    companion object {
        private const val MOSCOW_LAT = 55.755826
        private const val MOSCOW_LNG = 37.6172999
    }

    override val currentLocation: LatLng
        get() = getCurrentLalLng() ?: defaultLatLng

    override val defaultLatLng: LatLng
        get() = LatLng(MOSCOW_LAT, MOSCOW_LNG)

    override val isGpsEnabled: Boolean
        get() = context.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

    @SuppressLint("MissingPermission")
    private fun getCurrentLalLng(): LatLng? {
        if (context.isNotGrantedPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )) {
            return null
        }

        // Each provider's cached fix is read, nulls are dropped, and the fix with the smallest
        // accuracy radius wins. For example, radii of 20 and 65 select the 20 fix. An empty list
        // makes minBy return null.
        return locationManager.allProviders
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .minBy { it.accuracy }
            ?.let { LatLng(it.latitude, it.longitude) }
    }
}
