/*
 * Registers Dagger bindings for the info-entities controller and for two base URL strings taken
 * from IAppFeatures.
 */
package com.meldalor.loyalty.impl.fon.di

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.loyalty.commons.domain.controller.IInfoEntitiesController
import com.meldalor.loyalty.commons.domain.controller.InfoEntitiesController

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

@Module
abstract class InfoEntitiesControllerModule {

    /**
     * Every request for IInfoEntitiesController gets the same InfoEntitiesController instance,
     * which Dagger constructs itself.
     */
    @Binds
    @Singleton
    abstract fun provideInfoEntitiesController(controller: InfoEntitiesController): IInfoEntitiesController

    @Suppress("unused")
    companion object {

        @Singleton
        @Named("STATIC_URL")
        @Provides
        fun provideStaticUrl(appFeatures: IAppFeatures): String {
            return appFeatures.staticUrl
        }

        @Singleton
        @Named("SITE_BASE_URL")
        @Provides
        fun provideSiteBaseUrl(appFeatures: IAppFeatures): String {
            return appFeatures.siteBaseUrl
        }
    }
}
