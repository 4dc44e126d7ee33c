/*
 * Exposes one asynchronous geo-access check that emits a GeoAccessCheckResult.
 */
package com.meldalor.geoblock.api.domain.controller

import com.meldalor.geoblock.api.domain.data.GeoAccessCheckResult
import io.reactivex.Single

interface IGeoblockController {

    fun checkGeoAccess(): Single<GeoAccessCheckResult>
}
