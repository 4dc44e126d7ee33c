/*
 * Room queries over recent_searches, each listing ordered by id. They read, count, insert and
 * remove entries, and include an Observable variant of the full listing.
 */
package com.meldalor.search.domain.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

import io.reactivex.Observable

@Dao
abstract class SearchDao {

    @Query("select * from recent_searches order by id")
    abstract fun rxGetAllRecentSearches(): Observable<List<RecentSearchEntity>>

    @Query("select * from recent_searches order by id")
    abstract fun getAllRecentSearches(): List<RecentSearchEntity>

    /**
     * Returns a list with at most the single highest-id row, or an empty list when the table is
     * empty.
     */
    @Query("select * from recent_searches order by id desc limit 1")
    abstract fun getLastRecentSearch(): List<RecentSearchEntity>

    /**
     * Removes the row with the highest id. On an empty table the subquery yields null, so no row
     * matches and nothing is deleted.
     */
    @Query("delete from recent_searches where id = (select max(id) from recent_searches)")
    abstract fun deleteLast()

    @Query("select count(*) from recent_searches")
    abstract fun getRecentCount(): Int

    @Delete
    abstract fun delete(item: RecentSearchEntity)

    @Insert
    abstract fun addRecentSearch(search: RecentSearchEntity)

}
