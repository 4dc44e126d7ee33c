/*
 * Binds the view delegate interface to its router-backed implementation; unscoped, so each
 * injection gets a new delegate with the injected router.
 */
package com.meldalor.feature.systempush.impl.di

import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.feature.systempush.impl.delegate.SystemPushSettingsDialogViewDelegate

import dagger.Binds
import dagger.Module

@Module
abstract class SystemPushSettingsViewDelegateModule {

    @Binds
    abstract fun bindSystemPushSettingsDialogViewDelegate(
            systemPushSettingsDialogViewDelegate: SystemPushSettingsDialogViewDelegate
    ): ISystemPushSettingsDialogViewDelegate
}
