/*
 * Dagger module that binds ChatAttachmentDownloadUC as the IChatAttachmentDownloadUC
 * implementation, with one shared instance per singleton component.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.feature.chat.api.domain.usecase.IChatAttachmentDownloadUC
import com.meldalor.feature.chat.commons.domain.usecase.ChatAttachmentDownloadUC

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface ChatAttachmentDownloadUCModule {

    @Singleton
    @Binds
    fun bindChatAttachmentDownloadUC(chatNotificationsUC: ChatAttachmentDownloadUC): IChatAttachmentDownloadUC
}
