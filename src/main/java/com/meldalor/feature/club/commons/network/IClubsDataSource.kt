/*
 * Declares the club data queries that callers use, each returning an RxJava Single;
 * ClubsDataSource implements it, and the Dagger module binds the two together.
 */
package com.meldalor.feature.club.commons.network

import com.meldalor.feature.club.commons.network.dto.ClubDTO
import com.meldalor.feature.club.commons.network.dto.CountDTO
import com.meldalor.feature.club.commons.network.dto.GeoDTO
import com.meldalor.feature.club.commons.network.dto.MetroLineDTO
import com.meldalor.feature.club.commons.network.dto.MetroStationDTO
import com.meldalor.feature.club.commons.network.dto.OptionDTO
import io.reactivex.Single

interface IClubsDataSource {
    fun getClubsByGeoId(geoId: Int): Single<List<ClubDTO>>
    fun getClubsByCoordinateSquare(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Single<List<ClubDTO>>
    fun getOptions(): Single<List<OptionDTO>>
    /**
     * In ClubsDataSource a null onlyWithClubs leaves the filter out of the request entirely.
     */
    fun getGeo(onlyWithClubs: Boolean?): Single<List<GeoDTO>>
    fun getMetroStations(geoId: Int): Single<List<MetroStationDTO>>
    fun getMetroLines(geoId: Int): Single<List<MetroLineDTO>>
    fun getClubsCount(geoId: Int): Single<CountDTO>
    fun getNearest(lat: Double, lon: Double, geoId: Int?): Single<ClubDTO>
}
