/*
 * Dagger module that chooses the chat backend controller from the app variant reported by
 * IAppMetaInfo. One provider method takes the combined dependencies of all the controllers and
 * passes each controller only its own subset, so the rest go unused in a given build. The result
 * is singleton-scoped, which means the variant is checked once per component and every injector of
 * IChatController shares the controller it produced.
 */
package com.meldalor.feature.chat.commons.di

import android.content.Context

import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.clock.api.IClock
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.push.api.IPushTokenManager
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.repository.IChatRepository
import com.meldalor.feature.chat.api.domain.usecase.ILiveChatConfigurationUC
import com.meldalor.feature.chat.api.domain.usecase.IEltebexUserDataCacheUC
import com.meldalor.feature.chat.commons.domain.controller.empty.EmptyChatController
import com.meldalor.feature.chat.commons.domain.controller.livechat.LiveChatController
import com.meldalor.feature.chat.commons.domain.controller.livetex.LivetexChatController
import com.meldalor.feature.chat.commons.domain.controller.eltebex.IEltebexMessageConverter
import com.meldalor.feature.chat.commons.domain.controller.eltebex.EltebexChatController
import com.meldalor.feature.chat.commons.domain.controller.zendesk.ZendeskChatController
import com.meldalor.feature.chat.commons.network.datasource.IZendeskChatTokenDataSource

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ChatControllerModule {

    /**
     * Dagger resolves every parameter whenever this provider runs, including those the chosen
     * branch ignores, so each one needs a binding in the graph for every variant.
     */
    @Singleton
    @Provides
    fun provideChatController(
        // general
        metaInfo: IAppMetaInfo,
        schedulerProvider: ISchedulerProvider,
        context: Context,
        deviceInfo: IDeviceInfo,
        profileWatcher: IProfileController.Watcher,
        chatRepository: IChatRepository,
        appMetaInfo: IAppMetaInfo,
        appFeatures: IAppFeatures,
        // livetex
        clock: IClock,
        // zendesk
        zendeskChatTokenDataSource: IZendeskChatTokenDataSource,
        sessionWatcher: ISessionController.Watcher,
        // eltebex (paribet)
        eltebexUserDataCacheUC: IEltebexUserDataCacheUC,
        profileController: IProfileController,
        eltebexMessageConverter: IEltebexMessageConverter,
        // livechat
        liveChatConfigurationUC: ILiveChatConfigurationUC,
        // push notifications
        pushTokenManager: IPushTokenManager
    ): IChatController {
        // The when is an expression over an enum with no else branch, so the compiler requires
        // every AppVariant to be covered, and a new variant fails the build until it gets a
        // branch. metaInfo picks the branch, while appMetaInfo, which resolves to the same
        // IAppMetaInfo binding, goes to the Zendesk and Eltebex controllers.
        return when (metaInfo.appVariant) {
            // FON_RU, FON_BY and FON_KZ use Livetex. It is the only controller here that receives
            // the clock, the device info and the profile watcher in place of the profile
            // controller.
            AppVariant.FON_RU,
            AppVariant.FON_BY, AppVariant.FON_KZ -> LivetexChatController(
                context = context,
                schedulerProvider = schedulerProvider,
                deviceInfo = deviceInfo,
                profileWatcher = profileWatcher,
                chatRepository = chatRepository,
                clock = clock,
                appFeatures = appFeatures,
                sessionWatcher = sessionWatcher,
                pushTokenManager = pushTokenManager
            )

            // FON_CY, FON_GR and FON_UB use Zendesk. It also gets the Zendesk token data source
            // and the profile controller, but not the push token manager.
            AppVariant.FON_CY, AppVariant.FON_GR, AppVariant.FON_UB -> ZendeskChatController(
                context = context,
                schedulerProvider = schedulerProvider,
                chatRepository = chatRepository,
                zendeskChatTokenDataSource = zendeskChatTokenDataSource,
                appMetaInfo = appMetaInfo,
                appFeatures = appFeatures,
                sessionWatcher = sessionWatcher,
                profileController = profileController
            )

            // FON_FB uses LiveChat, which gets the smallest set: no context and no session
            // watcher, with its settings taken from liveChatConfigurationUC.
            AppVariant.FON_FB -> LiveChatController(
                schedulerProvider = schedulerProvider,
                chatRepository = chatRepository,
                profileController = profileController,
                liveChatConfigurationUC = liveChatConfigurationUC,
                appFeatures = appFeatures
            )

            // Eltebex reuses cached user data and the client token via eltebexUserDataCacheUC.
            AppVariant.PARIBET_RU -> EltebexChatController(
                context = context,
                schedulerProvider = schedulerProvider,
                chatRepository = chatRepository,
                appMetaInfo = appMetaInfo,
                appFeatures = appFeatures,
                sessionWatcher = sessionWatcher,
                eltebexUserDataCacheUC = eltebexUserDataCacheUC,
                profileController = profileController,
                messageConverter = eltebexMessageConverter,
                pushTokenManager = pushTokenManager
            )

            // FON_FG gets a controller built with no arguments, so none of the injected objects
            // are used for this variant.
            AppVariant.FON_FG -> EmptyChatController()
        }
    }
}
