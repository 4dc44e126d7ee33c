/*
 * Room access to the favorite_disciplines table: a stream of all stored ids, re-emitted on each
 * table change, and a delete-all.
 */
package com.meldalor.visualsettings.commons.data.database

import androidx.room.Dao
import androidx.room.Query

import io.reactivex.Observable

@Dao
internal abstract class FavoriteDisciplineDao {

	@get:Query("select * from favorite_disciplines")
	abstract val disciplines: Observable<List<Int>>

	@Query("delete from favorite_disciplines")
	abstract fun clear()
}
