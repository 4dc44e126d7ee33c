/*
 * Supplies, through Dagger, one registrar that binds three payload classes to the screens that
 * show them and gives each of those payloads a modal default config. Screen binding and config
 * registration are two separate methods, each handed its own manager, so a payload's screen and
 * its presentation are recorded in different places keyed by the same payload class.
 */
package com.meldalor.navigator.impl.ru.di

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.commons.IAppVariantScreenRegister
import com.meldalor.navigation.commons.screen.manager.IScreenConfigManager
import com.meldalor.navigation.commons.screen.manager.IScreensManager
import com.meldalor.phonechange.api.ui.data.PhoneChangePayload
import com.meldalor.phonechange.impl.fon.ru.ui.screen.PhoneChangeScreen
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.process.web.ui.screen.ProcessWebScreen
import com.meldalor.responsiblegaming.impl.bycykzru.ui.screen.ResponsibleGamingScreen

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object RuVariantScreenRegisterModule {

    /**
     * Singleton scope gives every injection point one shared registrar; the anonymous object holds
     * no state of its own, so it only carries the two registration methods.
     */
    @Provides
    @Singleton
    fun provideAppVariantScreenRegister(
        contentRepository: IContentRepositoryRx,
        appMetaInfo: IAppMetaInfo,
        appFeatures: IAppFeatures
    ): IAppVariantScreenRegister {
        return object : IAppVariantScreenRegister {
            /**
             * Each call keys a screen class by its payload class, so opening a screen with a
             * PhoneChangePayload, ProcessWebPayload or ResponsibleGamingPayload resolves to the
             * matching screen class here.
             */
            override fun registerScreen(screenManager: IScreensManager) {
                screenManager.registerScreen(
                    PhoneChangePayload::class,
                    PhoneChangeScreen::class
                )
                screenManager.registerScreen(
                    ProcessWebPayload::class,
                    ProcessWebScreen::class
                )
                screenManager.registerScreen(
                    ResponsibleGamingPayload::class,
                    ResponsibleGamingScreen::class
                )
            }

            /**
             * Each default config is given as a lambda rather than a value, so the manager
             * produces it when asked; every lambda here returns ScreenConfig.modal.
             */
            override fun registerScreenConfig(screenConfigManager: IScreenConfigManager) {
                screenConfigManager.registerDefaultScreenConfig(
                    PhoneChangePayload::class
                ) {
                    ScreenConfig.modal
                }
                screenConfigManager.registerDefaultScreenConfig(
                    ProcessWebPayload::class
                ) {
                    ScreenConfig.modal
                }
                screenConfigManager.registerDefaultScreenConfig(
                    ProcessWebPayload::class
                ) {
                    ScreenConfig.modal
                }
                screenConfigManager.registerDefaultScreenConfig(
                    ResponsibleGamingPayload::class
                ) {
                    ScreenConfig.modal
                }
            }
        }
    }
}
