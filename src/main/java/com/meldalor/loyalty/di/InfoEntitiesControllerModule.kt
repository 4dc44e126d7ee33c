/*
 * Dagger module that supplies a single IInfoEntitiesController per component, backed by
 * InfoEntitiesController. The injected Context is used only to obtain the controller's default
 * preferences. The watchers, content handle, features and scheduler provider are passed through
 * unchanged.
 */
package com.meldalor.loyalty.di

import android.content.Context
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.loyalty.domain.controller.IInfoEntitiesController
import com.meldalor.loyalty.domain.controller.InfoEntitiesController
import com.meldalor.sdk.ContentHandle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class InfoEntitiesControllerModule {
    @Provides
    @Singleton
    fun provideInfoEntitiesController(
        context: Context,
        contentHandle: ContentHandle,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        appFeatures: AppFeatures,
        schedulerProvider: ISchedulerProvider,
    ): IInfoEntitiesController {
        // Named arguments tie each dependency to its parameter whatever the constructor's order.
        return InfoEntitiesController(
            contentHandle = contentHandle,
            sessionWatcher = sessionWatcher,
            profileWatcher = profileWatcher,
            appFeatures = appFeatures,
            prefs = InfoEntitiesController.getDefaultPreferences(context),
            schedulerProvider = schedulerProvider,
        )
    }
}
