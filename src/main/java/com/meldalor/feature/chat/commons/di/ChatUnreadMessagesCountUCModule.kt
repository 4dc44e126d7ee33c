/*
 * Dagger module binding ChatUnreadMessagesCountUC to IChatUnreadMessagesCountUC as a singleton, so
 * all observers of the unread count share one instance.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.feature.chat.api.domain.usecase.IChatUnreadMessagesCountUC
import com.meldalor.feature.chat.commons.domain.usecase.ChatUnreadMessagesCountUC

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface ChatUnreadMessagesCountUCModule {

    @Singleton
    @Binds
    fun bindChatUnreadMessagesCountUC(chatUnreadMessagesCountUC: ChatUnreadMessagesCountUC): IChatUnreadMessagesCountUC
}
