/*
 * Room DAO for chat rows; inserting a row whose primary key already exists replaces it, and
 * reading all rows is delivered as an RxJava Single.
 */
package com.meldalor.utils.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.meldalor.utils.database.entities.ChatEntity
import io.reactivex.Single

@Dao
interface ChatDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: ChatEntity)

    @Delete
    fun delete(message: ChatEntity)

    @Query("SELECT * FROM chatentity")
    fun getAllMessages(): Single<List<ChatEntity>>

    @Update
    fun update(message: ChatEntity)
}
