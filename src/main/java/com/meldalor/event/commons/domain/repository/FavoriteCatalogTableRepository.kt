/*
 * Keeps a set of favorite catalog table IDs in a local Room database and exposes it as Rx streams.
 * The constructor builds the database once and keeps its DAO. Reads run on the IO scheduler and
 * arrive as a set on the computation scheduler. Writes are Completables that run the DAO call on
 * the IO scheduler.
 */
package com.meldalor.event.commons.domain.repository

import android.content.Context
import androidx.room.Room
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.event.api.domain.db.CompositeFavoriteTableID
import com.meldalor.event.api.domain.repository.IFavoriteCatalogTableRepository
import com.meldalor.event.commons.domain.db.FavoriteCatalogTableDao
import com.meldalor.event.commons.domain.db.FavoriteCatalogTableDb
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class FavoriteCatalogTableRepository @Inject constructor(
    context: Context,
    private val schedulerProvider: ISchedulerProvider,
) : IFavoriteCatalogTableRepository {

    private val favoriteCatalogTableDao: FavoriteCatalogTableDao

    init {
        // With fallbackToDestructiveMigration, a schema version change drops and recreates the
        // tables, so stored favorites are lost rather than migrated.
        val db = Room.databaseBuilder(
            context,
            FavoriteCatalogTableDb::class.java,
            "favorite_catalog_db"
        ).fallbackToDestructiveMigration().build()

        favoriteCatalogTableDao = db.favoriteSubcategoryDao()
    }

    /**
     * Each list that rxAllItems emits becomes a new Set, so IDs that are equal collapse into one
     * entry.
     */
    override val favoriteCatalogTables: Observable<Set<CompositeFavoriteTableID>> get() {
        return favoriteCatalogTableDao.rxAllItems()
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.computationScheduler)
            .map { it.toSet() }
    }

    override fun addOrReplace(item: CompositeFavoriteTableID): Completable {
        // fromAction defers the DAO call until subscription, so nothing is written unless the
        // returned Completable is subscribed.
        return Completable.fromAction { favoriteCatalogTableDao.addOrReplace(item) }
            .subscribeOn(schedulerProvider.ioScheduler)
    }

    override fun delete(item: CompositeFavoriteTableID): Completable {
        return Completable.fromAction { favoriteCatalogTableDao.remove(item) }
            .subscribeOn(schedulerProvider.ioScheduler)
    }
}
