/*
 * Dagger module binding the message list and new message use cases to their interfaces. Neither
 * binding is scoped, so each injection gets a new implementation unless those classes carry a
 * scope of their own.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.feature.chat.api.domain.usecase.IChatMessagesUC
import com.meldalor.feature.chat.api.domain.usecase.IChatNewMessageUC
import com.meldalor.feature.chat.commons.domain.usecase.ChatMessagesUC
import com.meldalor.feature.chat.commons.domain.usecase.ChatNewMessageUC

import dagger.Binds
import dagger.Module

@Module
abstract class ChatUCModule {

    @Binds
    abstract fun provideChatMessagesUC(chatMessagesUC: ChatMessagesUC): IChatMessagesUC

    @Binds
    abstract fun provideChatNewMessageUC(chatNewMessageUC: ChatNewMessageUC): IChatNewMessageUC
}
