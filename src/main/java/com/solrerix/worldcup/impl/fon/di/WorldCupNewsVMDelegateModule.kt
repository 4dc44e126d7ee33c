/*
 * Dagger module that supplies WorldCupNewsVMDelegate wherever IWorldCupNewsVMDelegate is
 * requested; Dagger ignores the method name.
 */
package com.solrerix.worldcup.impl.fon.di

import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupNewsVMDelegate
import com.solrerix.worldcup.impl.fon.ui.delegate.WorldCupNewsVMDelegate

import dagger.Binds
import dagger.Module

@Module
interface WorldCupNewsVMDelegateModule {

  @Binds fun bind(delegate: WorldCupNewsVMDelegate): IWorldCupNewsVMDelegate
}
