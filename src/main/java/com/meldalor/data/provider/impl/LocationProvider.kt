/*
 * Supplies the device's last known position as a LatLng, or fixed Moscow coordinates when no
 * enabled provider or cached fix exists. It only reads the cached fix and never requests fresh
 * updates.
 */
package com.meldalor.data.provider.impl

import android.annotation.SuppressLint
import android.content.Context
import android.location.Criteria
import android.location.LocationManager
import com.meldalor.data.provider.contract.ILocationProvider
import com.google.android.gms.maps.model.LatLng
import org.jetbrains.anko.locationManager

private const val MOSCOW_LAT = 55.755826

private const val MOSCOW_LNG = 37.6172999

class LocationProvider(context: Context) : ILocationProvider {

    private val locationManager = context.locationManager

    /**
     * Recomputed on each read, so every access queries the LocationManager again.
     */
    override val currentLocation
        get() = getCurrentLalLng() ?: moscowLatLng

    override val moscowLatLng
        get() = LatLng(MOSCOW_LAT, MOSCOW_LNG)

    @SuppressLint("MissingPermission")
    private fun getCurrentLalLng(): LatLng? {
        // No enabled provider: fall back to the default location
        val provider = locationManager.getBestProvider(Criteria(), true) ?: return null
        // A provider with no cached fix returns null here, which also leads to the Moscow
        // fallback.
        val location = locationManager.getLastKnownLocation(provider)

        return when {
            location != null -> LatLng(location.latitude, location.longitude)
            else -> null
        }
    }
}
