/*
 * Dagger module that binds both the play-off view model delegate and the view model play-off
 * mapper to their implementations, so any component installing it can inject either interface.
 */
package com.solrerix.worldcup.impl.fon.di

import com.solrerix.worldcup.impl.fon.ui.delegate.IWorldCupPlayOffVMDelegate
import com.solrerix.worldcup.impl.fon.ui.delegate.WorldCupPlayOffVMDelegate
import com.solrerix.worldcup.impl.fon.ui.mapper.IWorldCupViewModelPlayOffMapper
import com.solrerix.worldcup.impl.fon.ui.mapper.WorldCupViewModelPlayOffMapper

import dagger.Binds
import dagger.Module

@Module
interface WorldCupPlayOffVMDelegateModule {

    @Binds
    fun bindWorldCupPlayOffVMDelegate(delegate: WorldCupPlayOffVMDelegate): IWorldCupPlayOffVMDelegate

    @Binds
    fun bindWorldCupViewModelPlayOffMapper(delegate: WorldCupViewModelPlayOffMapper): IWorldCupViewModelPlayOffMapper
}
