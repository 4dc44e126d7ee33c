/*
 * Dagger module that makes every IWorldCupOutcomesAndEventsTableVMDelegate injection resolve to
 * WorldCupOutcomesAndEventsTableVMDelegate, which Dagger must be able to construct itself.
 */
package com.solrerix.worldcup.impl.fon.di

import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupOutcomesAndEventsTableVMDelegate
import com.solrerix.worldcup.impl.fon.ui.delegate.WorldCupOutcomesAndEventsTableVMDelegate

import dagger.Binds
import dagger.Module

@Module
interface WorldCupOutcomesAndEventsTableVMDelegateModule {

  @Binds fun bind(delegate: WorldCupOutcomesAndEventsTableVMDelegate): IWorldCupOutcomesAndEventsTableVMDelegate
}
