package ru.eltebex.chat_sdk.data.repository._extra

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.eltebex.chat_sdk.data.repository.form.entity.DbForm
import ru.eltebex.chat_sdk.data.repository.form.entity.FormDao

@Database(entities = [DbForm::class], version = 1, exportSchema = false)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun formDao(): FormDao
}
