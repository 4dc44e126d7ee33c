/*
 * Keeps favorite catalog table ids in a local Room database and exposes them as a stream of sets,
 * plus completables that add or remove one id, each running its database work on the IO scheduler.
 */
package com.meldalor.event.domain.repository

import android.content.Context

import androidx.room.Room

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.event.domain.db.CompositeFavoriteTableID
import com.meldalor.event.domain.db.FavoriteCatalogTableDb

import io.reactivex.Completable
import io.reactivex.Observable

class FavoriteCatalogTableRepository(
    context: Context,
    private val schedulerProvider: ISchedulerProvider
) : IFavoriteCatalogTableRepository {

    /**
     * The database is built once per repository instance; fallbackToDestructiveMigration drops the
     * stored favorites instead of failing when the schema version changes without a migration.
     */
    private val favoriteCatalogTableDao = Room.databaseBuilder(
        context,
        FavoriteCatalogTableDb::class.java,
        "favorite_catalog_db"
    )
        .fallbackToDestructiveMigration()
        .build().favoriteSubcategoryDao()

    /**
     * Turning each emitted list into a set drops duplicate ids.
     */
    override fun getFavoriteCatalogTables(): Observable<Set<CompositeFavoriteTableID>> =
        favoriteCatalogTableDao.rxAllItems()
            .subscribeOn(schedulerProvider.getIoScheduler())
            .observeOn(schedulerProvider.getComputationScheduler())
            .map(List<CompositeFavoriteTableID>::toSet)

    override fun addOrReplace(item: CompositeFavoriteTableID): Completable =
        Completable.fromAction {
            favoriteCatalogTableDao.addOrReplace(item)
        }.subscribeOn(schedulerProvider.getIoScheduler())

    override fun delete(item: CompositeFavoriteTableID): Completable =
        Completable.fromAction {
            favoriteCatalogTableDao.remove(item)
        }.subscribeOn(schedulerProvider.getIoScheduler())
}
