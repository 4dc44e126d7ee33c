/*
 * Supplies one shared ILoyaltyController by building a LoyaltyController from eight injected
 * collaborators, covering loyalty data, versions, session and profile state, profile settings,
 * device info, app features and app meta info. Dagger resolves each parameter from other modules
 * before it calls the provider.
 */
package com.meldalor.loyalty.impl.fon.di

import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.commons.device.IDeviceInfo
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.core.profile.api.domain.IProfileSettingsController
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.core.version.api.domain.IVersionsRepositoryRx
import com.meldalor.loyalty.commons.domain.controller.ILoyaltyController
import com.meldalor.loyalty.commons.domain.controller.LoyaltyController
import com.meldalor.loyalty.commons.network.ILoyaltyDataSource

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class LoyaltyControllerModule {

    @Provides
    @Singleton
    fun provideLoyaltyController(
        loyaltyDataSource: ILoyaltyDataSource,
        versionsRepository: IVersionsRepositoryRx,
        sessionWatcher: ISessionController.Watcher,
        profileWatcher: IProfileController.Watcher,
        profileSettings: IProfileSettingsController,
        deviceInfo: IDeviceInfo,
        appFeatures: IAppFeatures,
        appMetaInfo: IAppMetaInfo
    ): ILoyaltyController = LoyaltyController(
        loyaltyDataSource = loyaltyDataSource,
        versionsRepository = versionsRepository,
        sessionWatcher = sessionWatcher,
        profileWatcher = profileWatcher,
        profileSettings = profileSettings,
        deviceInfo = deviceInfo,
        appFeatures = appFeatures,
        appMetaInfo = appMetaInfo
    )
}
