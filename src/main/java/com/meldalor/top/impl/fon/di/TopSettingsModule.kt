/*
 * Dagger module that supplies BannerSettingsUseCase wherever IBannerSettingsUseCase is injected,
 * as one shared instance within the Singleton-scoped component.
 */
package com.meldalor.top.impl.fon.di

import com.meldalor.loyalty.api.domain.usecase.IBannerSettingsUseCase
import com.meldalor.loyalty.impl.fon.BannerSettingsUseCase
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface TopSettingsModule {

    @Singleton
    @Binds
    fun bindBannerSettingsUseCase(useCase: BannerSettingsUseCase): IBannerSettingsUseCase
}
