/*
 * Declares a query for clubs inside an area bounded by two coordinate pairs.
 */
package com.meldalor.data.provider.contract

import com.meldalor.data.vo.ClubVO

import io.reactivex.Single

interface IClubsProvider {
    fun getClubsInArea(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Single<List<ClubVO>>
}
