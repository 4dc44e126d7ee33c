/*
 * Dagger module binding the config implementations to their interfaces; the controller is
 * singleton-scoped, so its in-memory cached config is shared by every injection point within the
 * component.
 */
package com.meldalor.core.config.impl.fon.di

import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.config.api.domain.IConfigController
import com.meldalor.core.config.impl.fon.domain.AppFeatures
import com.meldalor.core.config.impl.fon.domain.ConfigController

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
internal abstract class ConfigModule {

    @Binds
    abstract fun provideAppFeatures(impl: AppFeatures): IAppFeatures

    @Binds
    @Singleton
    abstract fun provideConfigController(impl: ConfigController): IConfigController
}
