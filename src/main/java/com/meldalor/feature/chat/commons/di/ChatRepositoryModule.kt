/*
 * Dagger module binding ChatRepository to IChatRepository as a singleton, shared by whichever
 * controller ChatControllerModule builds.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.feature.chat.api.domain.repository.IChatRepository
import com.meldalor.feature.chat.commons.domain.repository.ChatRepository

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class ChatRepositoryModule {

    @Singleton
    @Binds
    abstract fun provideRepository(repository: ChatRepository): IChatRepository
}
