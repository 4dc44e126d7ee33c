/*
 * Builds the profile feature's Dagger graph by binding each domain interface to its
 * implementation. The companion's provider methods split each controller into separate injectable
 * watcher, updater and consumer views. Both controllers are bound as singletons, so every view of
 * one controller comes from the same instance and shares its state. Data sources are @Reusable, so
 * Dagger may cache and reuse them but promises no single instance.
 */
package com.meldalor.core.profile.impl.fon.di

import com.meldalor.core.profile.api.domain.IFavoriteDisciplinesUC
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.profile.api.domain.uc.IUpdateProfileUC
import com.meldalor.core.profile.impl.fon.domain.FavoriteDisciplinesUC
import com.meldalor.core.profile.impl.fon.domain.ProfileController
import com.meldalor.core.profile.impl.fon.domain.ProfileSettingsController
import com.meldalor.core.profile.impl.fon.domain.uc.UpdateProfileUC
import com.meldalor.core.profile.impl.fon.network.IProfileDataSource
import com.meldalor.core.profile.impl.fon.network.IProfileSettingsDataSource
import com.meldalor.core.profile.impl.fon.network.ProfileDataSource
import com.meldalor.core.profile.impl.fon.network.ProfileSettingsDataSource

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable

import javax.inject.Singleton

@Module
internal abstract class ProfileModule {

    @Binds
    @Singleton
    abstract fun provideProfileController(controller: ProfileController): IProfileController

    @Binds
    @Reusable
    abstract fun provideDataSource(dataSource: ProfileDataSource): IProfileDataSource

    @Binds
    @Singleton
    abstract fun provideProfileSettingsController(controller: ProfileSettingsController): IProfileSettingsController

    @Binds
    @Reusable
    abstract fun provideSettingsDataSource(dataSource: ProfileSettingsDataSource): IProfileSettingsDataSource

    @Binds
    @Singleton
    abstract fun provideFavoriteDisciplinesUC(
        favoriteDisciplinesUC: FavoriteDisciplinesUC
    ): IFavoriteDisciplinesUC

    /**
     * This binding has no scope here, so whether instances are shared depends on how
     * UpdateProfileUC itself is scoped.
     */
    @Binds
    abstract fun bindUpdateProfileUC(uc: UpdateProfileUC): IUpdateProfileUC

    companion object {

        /**
         * These providers are unscoped, so the controller's property is read again for each
         * injection, and the result's identity depends on that getter.
         */
        @Provides
        fun provideProfileWatcher(profileController: IProfileController): IProfileController.Watcher {
            return profileController.watcher
        }

        @Provides
        fun provideProfileUpdater(profileController: IProfileController): IProfileController.Updater {
            return profileController.updater
        }

        @Provides
        fun provideProfileConsumer(profileController: IProfileController): IProfileController.Consumer {
            return profileController.consumer
        }

        @Provides
        fun provideProfileSettingsWatcher(profileSettingsController: IProfileSettingsController): IProfileSettingsController.Watcher {
            return profileSettingsController.watcher
        }

        @Provides
        fun provideProfileSettingsUpdater(profileSettingsController: IProfileSettingsController): IProfileSettingsController.Updater {
            return profileSettingsController.updater
        }

        @Provides
        fun provideProfileSettingsConsumer(profileSettingsController: IProfileSettingsController): IProfileSettingsController.Consumer {
            return profileSettingsController.consumer
        }

    }
}
