/*
 * Abstract DAO for favorite composite IDs: observe the whole list, add or replace one, or remove
 * one.
 */
package com.meldalor.event.commons.domain.db

import com.meldalor.event.api.domain.db.CompositeFavoriteTableID
import io.reactivex.Observable

abstract class FavoriteCatalogTableDao {

    abstract fun rxAllItems(): Observable<List<CompositeFavoriteTableID>>

    abstract fun addOrReplace(item: CompositeFavoriteTableID)

    abstract fun remove(item: CompositeFavoriteTableID)

}
