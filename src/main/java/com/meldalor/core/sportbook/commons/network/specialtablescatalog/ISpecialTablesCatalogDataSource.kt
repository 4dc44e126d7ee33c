/*
 * Declares the network call that fetches the special tables catalog for a language and version as
 * a fallible Single.
 */
package com.meldalor.core.sportbook.commons.network.specialtablescatalog

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.commons.network.specialtablescatalog.response.CatalogResponse

import io.reactivex.Single

interface ISpecialTablesCatalogDataSource {
    fun getCatalog(langIso2: String, version: Long): Single<FallibleInstance<CatalogResponse>>
}
