/*
 * Dagger module binding LiveChatConfigurationUC to ILiveChatConfigurationUC as a singleton, so the
 * configuration comes from one shared instance.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.feature.chat.api.domain.usecase.ILiveChatConfigurationUC
import com.meldalor.feature.chat.commons.domain.usecase.LiveChatConfigurationUC

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
interface LiveChatConfigurationUCModule {

    @Singleton
    @Binds
    fun bindUc(liveChatConfigurationUC: LiveChatConfigurationUC): ILiveChatConfigurationUC
}
