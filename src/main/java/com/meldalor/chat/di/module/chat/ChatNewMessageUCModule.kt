/*
 * Provides the IChatNewMessageUC, built from the scheduler provider and the chat controller.
 */
package com.meldalor.chat.di.module.chat

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.domain.controller.IChatController
import com.meldalor.chat.domain.usecase.ChatNewMessageUC
import com.meldalor.chat.domain.usecase.IChatNewMessageUC
import com.meldalor.core.di.PerChildFragment
import dagger.Module
import dagger.Provides

@Module
class ChatNewMessageUCModule {
    /**
     * Scoped per child fragment, so every injection within one child-fragment component gets the
     * same use case instance.
     */
    @Provides
    @PerChildFragment
    fun provideChatNewMessageUC(
        schedulerProvider: ISchedulerProvider,
        controller: IChatController
    ): IChatNewMessageUC = ChatNewMessageUC(
        schedulerProvider,
        controller
    )
}
