/*
 * Binds a ChatSession, built from the context and the database manager, as the chat session
 * implementation.
 */
package com.meldalor.di.module

import android.content.Context

import com.meldalor.service.zendeskchat.contract.IChatSession
import com.meldalor.service.zendeskchat.session.ChatSession
import com.meldalor.utils.database.DatabaseManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ChatSessionModule {

    @Provides
    @Singleton
    fun provideChatSession(
            context: Context,
            dbManager: DatabaseManager
    ): IChatSession {
        return ChatSession(
                context,
                dbManager
        )
    }
}
