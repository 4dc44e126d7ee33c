/*
 * Builds the IChatMessagesUC for a child-fragment graph from the chat controller, scheduler
 * provider, application and an HTTP client.
 */
package com.meldalor.chat.di.module.chat

import android.app.Application
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.domain.controller.IChatController
import com.meldalor.chat.domain.usecase.ChatMessagesUC
import com.meldalor.chat.domain.usecase.IChatMessagesUC
import com.meldalor.core.di.PerChildFragment
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class ChatMessagesUCModule {
    /**
     * Each call finishes the injected builder into a new OkHttpClient, and the scope limits this
     * to one client per child-fragment component.
     */
    @Provides
    @PerChildFragment
    fun provideChatMessagesUC(
        controller: IChatController,
        schedulerProvider: ISchedulerProvider,
        application: Application,
        okHttpBuilder: OkHttpClient.Builder
    ): IChatMessagesUC = ChatMessagesUC(
        controller,
        schedulerProvider,
        application,
        okHttpBuilder.build()
    )
}
