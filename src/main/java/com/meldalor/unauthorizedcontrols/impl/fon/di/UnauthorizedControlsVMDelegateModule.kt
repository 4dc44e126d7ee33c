/*
 * Dagger module binding the view-model delegate interface to UnauthorizedControlsVMDelegate, whose
 * constructor Dagger injects.
 */
package com.meldalor.unauthorizedcontrols.impl.fon.di

import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate.UnauthorizedControlsVMDelegate
import dagger.Binds
import dagger.Module

@Module
abstract class UnauthorizedControlsVMDelegateModule {

    @Binds
    abstract fun bind(delegate: UnauthorizedControlsVMDelegate): IUnauthorizedControlsVMDelegate

}
