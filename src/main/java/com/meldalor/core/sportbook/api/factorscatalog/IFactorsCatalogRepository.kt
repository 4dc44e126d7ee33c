/*
 * Exposes combo and independent factor catalogs. Each catalog is an observable of
 * FallibleInstance-wrapped Optional values, so an empty or failed state can be emitted. Each
 * catalog also has a matching update method that returns a Completable and takes a lang string.
 */
package com.meldalor.core.sportbook.api.factorscatalog

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.sportbook.api.factorscatalog.models.ComboFactorsCatalog
import com.meldalor.core.sportbook.api.factorscatalog.models.IndependentFactorsCatalog
import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface IFactorsCatalogRepository {
    val rxComboFactorsCatalog: Observable<FallibleInstance<Optional<ComboFactorsCatalog>>>

    fun updateComboFactorsCatalog(lang: String): Completable

    val rxIndependentFactorsCatalog: Observable<FallibleInstance<Optional<IndependentFactorsCatalog>>>

    /**
     * scopeMarket is nullable, so this update can be requested without a market scope.
     */
    fun updateIndependentFactorsCatalog(lang: String, scopeMarket: Int?): Completable
}
