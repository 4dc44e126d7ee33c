package com.meldalor.search.domain.repository

import com.meldalor.search.domain.db.RecentSearchEntity
import com.meldalor.search.domain.db.SearchDao

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Stores at most RECENT_SEARCHES_LIMIT queries, pruning before each insert so the count never
 * grows past it.
 */
class SearchRecentRepository(
    val dao: SearchDao
) : ISearchRecentRepository {

    companion object {
        const val RECENT_SEARCHES_LIMIT = 10
    }

    override val rxRecentQueries: Observable<List<String>> = dao.rxGetAllRecentSearches()
        .map { it.map { entity -> entity.name } }

    override fun getAllRecentQueries(): List<String> {
        return dao.getAllRecentSearches()
            .map { it.name }
    }

    override fun add(query: String): Completable {
        return Completable.fromAction {
            // If the new query and the last search query start with one another, delete the last one.
            val lastSearch = dao.getLastRecentSearch()
            // Matching ignores case both ways, so typing "foo" then "football" keeps only
            // "football" instead of two near-duplicate entries.
            if (lastSearch.isNotEmpty() &&
                (query.startsWith(lastSearch[0].name, true) || lastSearch[0].name.startsWith(query, true))
            ) {
                dao.delete(lastSearch[0])
            }
            // Else if limit reached than delete the oldest one.
            else if (dao.getRecentCount() >= RECENT_SEARCHES_LIMIT) {
                dao.delete(dao.getAllRecentSearches()[0])
            }
            // Add new one.
            dao.addRecentSearch(RecentSearchEntity(0L, query))
        }
    }
}
