/*
 * Dagger module that binds IWorldCupScheduleVMDelegate to WorldCupScheduleVMDelegate, so injecting
 * the interface yields that implementation, built by Dagger.
 */
package com.solrerix.worldcup.impl.fon.di

import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupScheduleVMDelegate
import com.solrerix.worldcup.impl.fon.ui.delegate.WorldCupScheduleVMDelegate

import dagger.Binds
import dagger.Module

@Module
interface WorldCupScheduleVMDelegateModule {

    @Binds
    fun bindWorldCupScheduleVMDelegate(delegate: WorldCupScheduleVMDelegate): IWorldCupScheduleVMDelegate
}
