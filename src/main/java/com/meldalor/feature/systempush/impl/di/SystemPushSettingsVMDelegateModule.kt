/*
 * Unscoped provider: each injection creates a new delegate with its own event, so the view must
 * observe the same instance its view model fires on.
 */
package com.meldalor.feature.systempush.impl.di

import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.feature.systempush.impl.delegate.SystemPushSettingsDialogVMDelegate

import dagger.Module
import dagger.Provides

@Module
class SystemPushSettingsVMDelegateModule {

    @Provides
    fun provideSystemPushSettingsDialogVMDelegate(): ISystemPushSettingsDialogVMDelegate {
        return SystemPushSettingsDialogVMDelegate()
    }
}
