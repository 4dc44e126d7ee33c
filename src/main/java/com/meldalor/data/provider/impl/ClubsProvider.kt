/*
 * Fetches clubs inside a rectangle from ClubsHandle and converts each SDK Club to a ClubVO,
 * keeping the list order.
 */
package com.meldalor.data.provider.impl

import com.meldalor.data.provider.contract.IClubsProvider
import com.meldalor.data.vo.ClubVO
import com.meldalor.sdk.ClubsHandle
import com.meldalor.sdk.clubs.model.Club

import io.reactivex.Single

class ClubsProvider(private val clubsHandle: ClubsHandle) : IClubsProvider {

    override fun getClubsInArea(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Single<List<ClubVO>> =
            clubsHandle.getClubsInRectangleArea(lat1, lon1, lat2, lon2).map { clubs -> clubs.map { it.mapToClubVO() } }

    /**
     * Fields are passed by position, so their order must match ClubVO's constructor parameters.
     */
    private fun Club.mapToClubVO() = ClubVO(address, schedule, phones, latitude, longitude, isClosed)
}
