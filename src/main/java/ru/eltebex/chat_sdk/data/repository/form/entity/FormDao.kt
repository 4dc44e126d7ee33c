package ru.eltebex.chat_sdk.data.repository.form.entity

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FormDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(dbForm: DbForm)

    @Query("SELECT * FROM DbForm WHERE id = :formId")
    fun get(formId: Long): DbForm?
}
