/*
 * View object for one club row, pairing the club with the optional user location.
 */
package com.meldalor.feature.club.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.club.commons.ui.domain.Club
import com.google.android.gms.maps.model.LatLng

data class ClubVO(
    val club: Club,
    val userLocation: LatLng?
) : IViewObject
