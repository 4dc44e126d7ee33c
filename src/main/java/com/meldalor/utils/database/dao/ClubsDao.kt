/*
 * Room DAO for cached clubs; inserts replace rows with the same address key and return row ids,
 * while reads come as a Flowable.
 */
package com.meldalor.utils.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meldalor.utils.database.entities.ClubEntity
import io.reactivex.Flowable

@Dao
interface ClubsDao {
    @Query("SELECT * FROM clubs")
    fun getAllClubs(): Flowable<List<ClubEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addClub(club: ClubEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addClubs(clubs: List<ClubEntity>): List<Long>

}
