/*
 * Exposes the sport catalog as a stream of fallible results, plus a call that refreshes it for a
 * language and an optional target version.
 */
package com.meldalor.core.sportbook.commons.specialtablescatalog

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.commons.specialtablescatalog.data.SportCatalog

import io.reactivex.Observable
import io.reactivex.Single

interface ISpecialTablesCatalogRepository {

    val rxCatalog: Observable<FallibleInstance<SportCatalog>>

    fun updateCatalog(newVersion: Long? = null, lang: String): Single<FallibleInstance<SportCatalog>>
}
