/*
 * Binds RestrictionsController as the singleton IRestrictionsController, then publishes its
 * watcher, updater and consumer as separate injectable singletons. Classes can then depend on only
 * the facet they need. Each facet provider takes the bound controller, so the facets come from the
 * one shared controller instance.
 */
package com.meldalor.restrictions.impl.ru.di

import com.meldalor.restrictions.api.fon.domain.controller.IRestrictionsController
import com.meldalor.restrictions.impl.ru.domain.controller.RestrictionsController

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
abstract class RestrictionsControllerModule {
    @Binds
    @Singleton
    abstract fun provideRestrictionController(restrictionsController: RestrictionsController): IRestrictionsController

    companion object {
        @Provides
        @Singleton
        fun provideRestrictionsWatcher(restrictionsController: IRestrictionsController): IRestrictionsController.Watcher {
            // @Singleton caches whatever the controller returns on the first request, so later
            // changes to this property would not reach injected clients.
            return restrictionsController.watcher
        }

        @Provides
        @Singleton
        fun provideRestrictionsUpdater(restrictionsController: IRestrictionsController): IRestrictionsController.Updater {
            return restrictionsController.updater
        }

        @Provides
        @Singleton
        fun provideRestrictionsConsumer(restrictionsController: IRestrictionsController): IRestrictionsController.Consumer {
            return restrictionsController.consumer
        }
    }
}
