/*
 * Dagger module binding VisualSettingsVMDelegate as the implementation injected wherever
 * IVisualSettingsVMDelegate is requested; no scope annotation is set.
 */
package com.meldalor.visualsettings.impl.fon.di

import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsVMDelegate
import com.meldalor.visualsettings.impl.fon.ui.delegate.VisualSettingsVMDelegate

import dagger.Binds
import dagger.Module

@Module
abstract class VisualSettingsVMDelegateModule {

	@Binds
	abstract fun provideVisualSettingsVMDelegate(vmDelegate: VisualSettingsVMDelegate): IVisualSettingsVMDelegate
}
