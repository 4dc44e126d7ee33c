/*
 * Abstract contract for adding or removing favorite table IDs and observing the whole list as an
 * Rx stream.
 */
package com.meldalor.event.domain.db

import io.reactivex.Observable

abstract class FavoriteCatalogTableDao {

    abstract fun addOrReplace(item: CompositeFavoriteTableID)

    abstract fun remove(item: CompositeFavoriteTableID)

    abstract fun rxAllItems(): Observable<List<CompositeFavoriteTableID>>
}
