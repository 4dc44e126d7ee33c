/*
 * Supplies map coordinates from the device's last known fixes, falling back to the fixed default
 * point when the permission check fails or no provider has a fix.
 */
package com.meldalor.core.commons.ui.domain.provider

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationManager

import com.solrerix.ui.core.common.ext.getLocationManager
import com.solrerix.ui.core.common.ext.isNotGrantedPermissions
import com.meldalor.core.api.ui.domain.provider.ILocationProvider
import com.google.android.gms.maps.model.LatLng

class LocationProvider(private val context: Context) : ILocationProvider {

    private val locationManager = context.getLocationManager()

    /**
     * Computed on every read, so each access queries the location manager afresh.
     */
    override val currentLocation: LatLng get() = getCurrentLalLng() ?: defaultLatLng

    override val defaultLatLng: LatLng get() = LatLng(MOSCOW_LAT, MOSCOW_LNG)

    override val isGpsEnabled get() = context.getLocationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)

    @SuppressLint("MissingPermission")
    private fun getCurrentLalLng(): LatLng? {
        if (context.isNotGrantedPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            return null
        }

        // Checks every provider, enabled or not, and keeps the fix with the smallest accuracy
        // radius: fixes of 20 m and 5 m give the 5 m one, and no fixes at all give null.
        return locationManager.allProviders
            .mapNotNull { locationManager.getLastKnownLocation(it) }
            .minByOrNull { it.accuracy }
            ?.let { LatLng(it.latitude, it.longitude) }
    }

    companion object {
        private const val MOSCOW_LAT = 55.755826
        private const val MOSCOW_LNG = 37.6172999
    }
}
