/*
 * Dagger module binding ZendeskChatTokenDataSource to IZendeskChatTokenDataSource without a scope.
 * ChatControllerModule requires it for every variant.
 */
package com.meldalor.feature.chat.commons.di

import com.meldalor.feature.chat.commons.network.datasource.IZendeskChatTokenDataSource
import com.meldalor.feature.chat.commons.network.datasource.ZendeskChatTokenDataSource

import dagger.Binds
import dagger.Module

@Module
abstract class ZendeskChatTokenDataSourceModule {

    @Binds
    abstract fun bindDataSrouce(dataSource: ZendeskChatTokenDataSource): IZendeskChatTokenDataSource
}
