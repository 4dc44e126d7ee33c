/*
 * Dagger module that resolves each request for IWorldCupOverviewVMDelegate to an instance of
 * WorldCupOverviewVMDelegate.
 */
package com.solrerix.worldcup.impl.fon.di

import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupOverviewVMDelegate
import com.solrerix.worldcup.impl.fon.ui.delegate.WorldCupOverviewVMDelegate

import dagger.Binds
import dagger.Module

@Module
interface WorldCupOverviewVMDelegateModule {

  @Binds fun bind(delegate: WorldCupOverviewVMDelegate): IWorldCupOverviewVMDelegate
}
