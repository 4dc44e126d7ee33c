/*
 * Contract for observing the set of favorite catalog table ids and for adding, replacing or
 * deleting one id.
 */
package com.meldalor.event.domain.repository

import com.meldalor.event.domain.db.CompositeFavoriteTableID

import io.reactivex.Completable
import io.reactivex.Observable

interface IFavoriteCatalogTableRepository {
    fun getFavoriteCatalogTables(): Observable<Set<CompositeFavoriteTableID>>
    fun addOrReplace(item: CompositeFavoriteTableID): Completable
    fun delete(item: CompositeFavoriteTableID): Completable
}
