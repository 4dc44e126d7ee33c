/*
 * Contract for loading the combo and independent factor catalogs, each returned as a Single that
 * wraps a FallibleInstance.
 */
package com.meldalor.core.sportbook.commons.network.factorscatalog

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.commons.network.factorscatalog.response.ComboFactorsCatalogResponse
import com.meldalor.core.sportbook.commons.network.factorscatalog.response.IndependentFactorsCatalogResponse

import io.reactivex.Single

interface IFactorsCatalogDataSource {
	fun getComboFactorsCatalog(lang: String, version: Long): Single<FallibleInstance<ComboFactorsCatalogResponse>>

	/**
	 * A null md5 or scopeMarket is passed on unchanged to the implementation.
	 */
	fun getIndependentFactorsCatalog(
		lang: String,
		md5: String?,
		scopeMarket: Int?,
	): Single<FallibleInstance<IndependentFactorsCatalogResponse>>
}
