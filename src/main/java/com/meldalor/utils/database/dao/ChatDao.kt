package com.meldalor.utils.database.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.meldalor.utils.database.entities.ChatEntity
import io.reactivex.Single

@Dao
interface ChatDao {
    /**
     * Replace on conflict means re-inserting an entity with an existing id overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: ChatEntity)

    @Delete
    fun delete(message: ChatEntity)

    /**
     * Returns every stored message with no ORDER BY, so row order is not guaranteed.
     */
    @Query("SELECT * FROM chatentity")
    fun getAllMessages(): Single<List<ChatEntity>>

    @Update
    fun update(message: ChatEntity)
}
