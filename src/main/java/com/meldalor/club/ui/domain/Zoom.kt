/*
 * Zoom target, either a LatLng or a club, each with its own zoom level; the companion holds the
 * default general and single-point levels.
 */
package com.meldalor.club.ui.domain

import com.google.android.gms.maps.model.LatLng

sealed class Zoom {

    companion object {
        const val DEFAULT_ZOOM = 10f
        const val DEFAULT_POINT_ZOOM = 17f
    }

    class PlainZoom(val latLng: LatLng, val value: Float) : Zoom()

    class ClubZoom(val club: Club, val value: Float) : Zoom()
}
