/*
 * Contract for fetching the geo-access status as a fallible DTO result.
 */
package com.meldalor.geoblock.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.geoblock.commons.network.dto.GeoBlockDTO
import io.reactivex.Single

interface IGeoblockDataSource {

    fun checkGeoAccess(): Single<FallibleInstance<GeoBlockDTO>>
}
