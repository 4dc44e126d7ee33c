package com.meldalor.club.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.club.ui.domain.Club
import com.google.android.gms.maps.model.LatLng

/**
 * Pairs a club with an optional user location for list rendering.
 */
data class ClubVO(
    val club: Club,
    val userLocation: LatLng?
) : IViewObject
