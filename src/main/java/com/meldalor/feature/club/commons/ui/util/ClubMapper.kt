/*
 * Converts club data in two steps: a network DTO becomes a domain Club, and that Club plus the
 * optional user position becomes a ClubState for display. The distance text is filled only when a
 * straight-line distance could be computed.
 */
package com.meldalor.feature.club.commons.ui.util

import android.location.Location
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.feature.club.commons.network.dto.ClubDTO
import com.meldalor.feature.club.commons.ui.domain.Club
import com.meldalor.feature.club.commons.ui.domain.ClubState
import com.google.android.gms.maps.model.LatLng

object ClubMapper {

    fun map(dto: ClubDTO): Club =
        Club(
            id = dto.id,
            latitude = dto.latitude,
            longitude = dto.longitude,
            address = dto.address,
            schedule = dto.schedule
        )

    fun map(club: Club, userLocation: LatLng?): ClubState {
        val distance = calculateDistance(userLocation, club)

        return ClubState(
            id = club.id,
            address = IStringVO.Plain(club.address),
            schedule = IStringVO.Plain(club.schedule),
            distance = distance?.let { DistanceFormatter.format(it) }
        )
    }

    private fun calculateDistance(userLocation: LatLng?, club: Club): Float? {
        // The -1 seed means "not computed". When userLocation is null, distanceBetween is skipped
        // and the slot keeps -1, which then maps to null so no distance is shown.
        val results = FloatArray(1) { -1f }
        if (userLocation != null)
            Location.distanceBetween(
                userLocation.latitude,
                userLocation.longitude,
                club.latitude,
                club.longitude,
                results
            )
        val distance =
            if (results[RESULT_OK] == -1f)
                null
            else
                results[RESULT_OK]
        return distance
    }

    private const val RESULT_OK = 0
}
