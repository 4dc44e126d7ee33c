/*
 * Dagger module that supplies a single ILoyaltyController per component, backed by
 * LoyaltyController. It passes the repository, watchers, device info and features through
 * unchanged. It builds a LoyaltyHandle around the injected FonProvider and opens a private
 * preferences file for the controller.
 */
package com.meldalor.loyalty.di

import android.content.Context
import com.meldalor.core.device.DeviceInfoModule
import com.meldalor.core.domain.repository.IVersionsRepository
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.loyalty.domain.controller.ILoyaltyController
import com.meldalor.loyalty.domain.controller.LoyaltyController
import com.meldalor.sdk.FonProvider
import com.meldalor.sdk.LoyaltyHandle
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal class LoyaltyControllerModule {
    @Provides
    @Singleton
    fun provideLoyaltyController(
        context: Context,
        fonProvider: FonProvider,
        versionsRepository: IVersionsRepository,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        deviceInfoModule: DeviceInfoModule,
        appFeatures: AppFeatures,
    ): ILoyaltyController {
        // The handle is created here rather than injected, so it belongs to this one controller.
        // getSharedPreferences returns the same instance for the name loyalty within the process,
        // and MODE_PRIVATE keeps the file to this app.
        return LoyaltyController(
            handle = LoyaltyHandle(fonProvider),
            versionsRepository = versionsRepository,
            sessionWatcher = sessionWatcher,
            profileWatcher = profileWatcher,
            deviceInfoModule = deviceInfoModule,
            appFeatures = appFeatures,
            prefs = context.getSharedPreferences("loyalty", Context.MODE_PRIVATE),
        )
    }
}
