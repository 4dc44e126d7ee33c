package ru.eltebex.chat_sdk.di.common

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import ru.eltebex.chat_sdk.data.repository._extra.ChatDatabase
import javax.inject.Singleton

@Module
class CommonChatModuleProvides {

    @Singleton
    @Provides
    fun chatDatabase(appContext: Context): ChatDatabase =
        Room.databaseBuilder(appContext, ChatDatabase::class.java, DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()

    private companion object {
        const val DATABASE_NAME = "eltebex_chat.db"
    }
}
