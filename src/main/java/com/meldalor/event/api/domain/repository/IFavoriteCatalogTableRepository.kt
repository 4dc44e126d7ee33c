/*
 * Exposes the favourite catalog tables as an Observable set of composite ids, which is changed
 * through the Completable add-or-replace and delete calls.
 */
package com.meldalor.event.api.domain.repository

import com.meldalor.event.api.domain.db.CompositeFavoriteTableID

import io.reactivex.Completable
import io.reactivex.Observable

interface IFavoriteCatalogTableRepository {

    val favoriteCatalogTables: Observable<Set<CompositeFavoriteTableID>>

    fun addOrReplace(item: CompositeFavoriteTableID): Completable

    fun delete(item: CompositeFavoriteTableID): Completable
}
