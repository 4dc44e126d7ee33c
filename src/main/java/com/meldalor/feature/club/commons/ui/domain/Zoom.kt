/*
 * A zoom request aimed at either a coordinate or a club, each carrying its own zoom level.
 */
package com.meldalor.feature.club.commons.ui.domain

import com.google.android.gms.maps.model.LatLng

sealed class Zoom {

    companion object {

        const val DEFAULT_ZOOM = 10f

        const val DEFAULT_POINT_ZOOM = 17f
    }

    class PlainZoom(val latLng: LatLng, val value: Float) : Zoom()

    class ClubZoom(val club: Club, val value: Float) : Zoom()
}
