/*
 * Binds IChatController to a LivetexChatController built from scope, scheduling, device, profile,
 * HTTP, repository and clock dependencies. Each dependency must already be bound in the graph that
 * installs this module, and the two @Named qualifiers must match exactly.
 */
package com.meldalor.chat.di.module

import android.content.Context

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.chat.domain.controller.IChatController
import com.meldalor.chat.domain.controller.livetex.LivetexChatController
import com.meldalor.chat.domain.repository.IChatRepository
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.di.PerChildFragment
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.scopes.IScopesProvider

import dagger.Module
import dagger.Provides

import javax.inject.Named

import okhttp3.OkHttpClient

@Module
class ChatControllerModule {

    @PerChildFragment
    @Provides
    fun provideChatController(
        @Named("child_fragment_scopes_provider") scopesProvider: IScopesProvider,
        schedulerProvider: ISchedulerProvider,
        context: Context,
        deviceInfo: DeviceInfoModule,
        profileWatcher: IProfileController.Watcher,
        okHttpClientBuilder: OkHttpClient.Builder,
        @Named("IS_TABLET") isTablet: Boolean,
        chatRepository: IChatRepository,
        clock: IClock
    ): IChatController =
        LivetexChatController(
            context,
            scopesProvider,
            schedulerProvider, deviceInfo, profileWatcher, okHttpClientBuilder, isTablet, chatRepository, clock
        )
}
