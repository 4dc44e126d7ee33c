/*
 * Converts club data in two steps: a ClubDTO becomes a Club, and a Club plus an optional user
 * position becomes a ClubState with text values. The distance is left null when there is no user
 * location.
 */
package com.meldalor.club.ui.util

import android.location.Location
import com.meldalor.club.ui.domain.Club
import com.meldalor.club.ui.domain.ClubState
import com.meldalor.core.vo.StringVO
import com.meldalor.sdk.clubs_v2.dto.ClubDTO
import com.google.android.gms.maps.model.LatLng

object ClubMapper {

    fun map(dto: ClubDTO) =
        Club(
            id = dto.id,
            latitude = dto.latitude,
            longitude = dto.longitude,
            address = dto.address,
            schedule = dto.schedule,
        )

    fun map(club: Club, userLocation: LatLng?): ClubState {
        return ClubState(
            id = club.id,
            address = StringVO.Plain(club.address),
            schedule = StringVO.Plain(club.schedule),
            distance = userLocation?.let { calculateDistance(it, club) }
        )
    }

    /**
     * Uses Location.distanceBetween, which writes the distance in meters into results[0].
     */
    private fun calculateDistance(userLocation: LatLng, club: Club): StringVO? {
        // The -1 start value marks that no distance was written.
        val results = FloatArray(1) { -1f }

        Location.distanceBetween(
            userLocation.latitude, userLocation.longitude,
            club.latitude, club.longitude,
            results,
        )

        // If results[0] is still -1, no distance is shown. Otherwise, for example, 850.4 becomes
        // the meters string.
        return if (results[0] != -1f) DistanceFormatter.format(results[0]) else null
    }
}
