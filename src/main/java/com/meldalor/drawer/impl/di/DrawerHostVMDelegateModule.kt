/*
 * Dagger module that binds DrawerHostVMDelegate to IDrawerHostVMDelegate as a singleton, so every
 * injection in one component shares one delegate instance.
 */
package com.meldalor.drawer.impl.di

import com.meldalor.drawer.api.IDrawerHostVMDelegate
import com.meldalor.drawer.impl.ui.delegate.DrawerHostVMDelegate

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

@Module
abstract class DrawerHostVMDelegateModule {

    @Binds
    @Singleton
    abstract fun bindVMDelegate(delegate: DrawerHostVMDelegate): IDrawerHostVMDelegate
}
