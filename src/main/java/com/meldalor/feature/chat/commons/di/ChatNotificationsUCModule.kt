/*
 * Dagger module binding ChatNotificationsUC to IChatNotificationsUC, so every request in the
 * singleton component gets the same instance.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.feature.chat.api.domain.usecase.IChatNotificationsUC
import com.meldalor.feature.chat.commons.domain.usecase.ChatNotificationsUC

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface ChatNotificationsUCModule {

    @Singleton
    @Binds
    fun bindChatNotificationsUC(chatNotificationsUC: ChatNotificationsUC): IChatNotificationsUC
}
