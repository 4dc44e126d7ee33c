/*
 * Binds IChatRepository to a ChatRepository built from the injected Context.
 */
package com.meldalor.chat.di.module.chat

import android.content.Context
import com.meldalor.chat.domain.repository.ChatRepository
import com.meldalor.chat.domain.repository.IChatRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class ChatRepositoryModule {
    /**
     * Singleton scope keeps one repository for the whole component's lifetime.
     */
    @Provides
    @Singleton
    fun provideChatRepository(context: Context): IChatRepository = ChatRepository(context)
}
