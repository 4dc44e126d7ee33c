/*
 * Dagger module that wires the search feature. It binds the network data source and the repository
 * to their interfaces. It also provides the recent-search data source, which is built on a Room
 * database and the clock.
 */
package com.meldalor.search.impl.fon.di

import android.app.Application

import androidx.room.Room

import com.meldalor.core.clock.api.IClock
import com.meldalor.search.api.domain.repository.ISearchRepository
import com.meldalor.search.impl.fon.data.db.ISearchRecentDataSource
import com.meldalor.search.impl.fon.data.db.SearchDb
import com.meldalor.search.impl.fon.data.db.SearchRecentDataSource
import com.meldalor.search.impl.fon.data.network.ISearchDataSource
import com.meldalor.search.impl.fon.data.network.SearchDataSource
import com.meldalor.search.impl.fon.domain.repository.SearchRepository

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class SearchModule {

    @Binds
    abstract fun bindSearchDataSource(repo: SearchDataSource): ISearchDataSource

    @Binds
    abstract fun bindSearchRepository(repo: SearchRepository): ISearchRepository

    companion object {

        /**
         * Has no scope annotation, so each request for ISearchRecentDataSource runs this method
         * again and builds a new Room database object.
         */
        @Provides
        fun provideSearchRecentDataSource(
            application: Application,
            clock: IClock,
        ): ISearchRecentDataSource {
            // Opens the database file "search_db" with MIGRATION_1_2 registered, so a database
            // stored at version 1 is upgraded in place. Without it, Room would fail when opening
            // that file.
            return SearchRecentDataSource(
                Room
                    .databaseBuilder(application, SearchDb::class.java, "search_db")
                    .addMigrations(SearchDb.MIGRATION_1_2)
                    .build()
                    .searchDao(),
                clock
            )
        }
    }
}
